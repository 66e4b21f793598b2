/*
 * Changes the ion content of a box that is split into compartments, using counts read from the
 * command line. localArgs stores each option in fields that the constructor and the other methods
 * share, and localSummary echoes them. The remove methods work on per-compartment ion lists, index
 * 0 for the inner count and 1 for the outer. They sort each list by
 * getSeparationFromCompartmentCentre, flag the leading ions in destroyAnions or destroyCations,
 * and add a replacement from generateWater to newWater. The compartment lists, destroy arrays and
 * newWater must be filled before a remove method runs.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import molecule.Atom;
import molecule.Molecule;

public class BoxMod3 extends ArgumentsScanner{

	Box newBox;
	int netCharge;
	/**
	 * This is an Integer, so it stays null when -charge is absent; localSummary then shows 0.
	 */
	Integer charge;
	int innerAnions, outerAnions, lowerAnions, upperAnions,
		innerCations, outerCations, lowerCations, upperCations,
		endAnions, endCations;
	double conc;
	int anions, cations, imbalance;
	
	int np;
	int nn;
	
	ArrayList<Molecule> newWater;
	ArrayList<Molecule>[] waterCompartments;
	ArrayList<Molecule>[] anionCompartments;
	ArrayList<Molecule>[] cationCompartments;
	
	ArrayList<Molecule> newIons;
	
	/**
	 * Indexed by compartment, then by position in that compartment's sorted ion list.
	 */
	boolean[][] destroyWater, destroyAnions, destroyCations;
	int[][] lipidMolecules;
	int noOfLeaflets;
	
	boolean manualAnions;
	boolean manualCations;
	/**
	 * conc has no initializer and defaults to 0, so this flag tells an explicit -conc apart from
	 * the default.
	 */
	boolean concSpecified;
	/**
	 * Set by any of the four per-compartment options; manualAnions and manualCations come only
	 * from -nn and -np.
	 */
	boolean manualIons;
		
	// Manually specified ion numbers from the command line,
	// indexed as -npinner, -nninner, -npouter, -nnouter
	int[] manual = new int[4];
	
	/**
	 * Handles the one option at args[index] and returns the index of the last token it consumed.
	 * An option with a value returns index+1, so its value is not read as an option. -imbalance
	 * also turns on doubleBilayer. Any token not matched here goes to unrecognizedArg.
	 */
	@Override
	public int localArgs(String[] args, int index) {
		
		if(args[index].matches("-conc")){
			conc = Double.parseDouble(args[index+1]);
			concSpecified = true;
			index++;
		}
		else if(args[index].matches("-charge")){
			charge = Integer.parseInt(args[index+1]);
			index++;
		}
		else if(args[index].matches("-imbalance")){
			imbalance = Integer.parseInt(args[index+1]);
			doubleBilayer = true;
			index++;
		}
		else if(args[index].matches("-np")){
			// -np and -nn set the final totals endCations and endAnions; the per-compartment
			// options fill manual instead.
			endCations = Integer.parseInt(args[index+1]);
			manualCations = true;
			index++;
		}
		else if(args[index].matches("-nn")){
			endAnions = Integer.parseInt(args[index+1]);
			manualAnions = true;
			index++;
		}
		else if(args[index].matches("-nninner")){
			manual[1] = Integer.parseInt(args[index+1]);
			manualIons = true;
			index++;
		}
		else if(args[index].matches("-nnouter")){
			manual[3] = Integer.parseInt(args[index+1]);
			manualIons = true;
			index++;
		}
		else if(args[index].matches("-npinner")){
			manual[0] = Integer.parseInt(args[index+1]);
			manualIons = true;
			index++;
		}
		else if(args[index].matches("-npouter")){
			manual[2] = Integer.parseInt(args[index+1]);
			manualIons = true;
			index++;
		}
		else if(args[index].matches("-db")){
			doubleBilayer = true;
		}
		else unrecognizedArg(args[index]);
			
		return index;
	}

	@Override
	public void localSummary() {
		
		printArg("Concentration:", "-conc", conc);
		printArg("Ion Imbalance:", "-imbalance", imbalance);
		
		if(charge != null)
			printArg("Charge:", "-charge", charge);
		else
			printArg("Charge:", "-charge", 0);

		printArg("Cations:", "-np", endCations);
		printArg("Anions:", "-nn", endAnions);
		
		printArg("Double Bilayer:", "-db", doubleBilayer);
	}

	public BoxMod3(String[] args) throws IOException {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe type BoxMod3 must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved to a variable\n\tindex cannot be resolved to a variable\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method setForceField(ForceField) is undefined for the type Box\n\tindex cannot be resolved to a variable\n\tindex cannot be resolved to a variable\n\tThe method getSequence() is undefined for the type Molecule\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n");
	}
	
	public void modifyIons(){
		throw new Error("Unresolved compilation problems: \n\tThe method getSequence() is undefined for the type Molecule\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n");
	}
	
	// Adds one ion of each type when the parity of the cation count differs from that of the imbalance
	public void checkImbalance(){
		
		// Afterwards cations and imbalance have the same parity. For example, cations 4 and
		// imbalance 1 give one more anion and one more cation (cations 5); cations 3 and imbalance
		// 3 change nothing.
		if(cations % 2 == 0){
			if(imbalance % 2 != 0){
				anions++;
				cations++;
			}
		}
		else{
			// A negative odd imbalance gives a remainder of -1, so this test still treats it as
			// odd.
			if(imbalance % 2 == 0){
				anions++;
				cations++;
			}
		}
	}
		
	public void scanSolution(){
		throw new Error("Unresolved compilation problems: \n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n");
	}
	
	public void computeIonChanges(){
		throw new Error("Unresolved compilation problem: \n\tThe method isDoubleBilayer() is undefined for the type Box\n");
	}
	
	public void addCations(int addInner, int addOuter){
		throw new Error("Unresolved compilation problems: \n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n");
	}
	
	public void addAnions(int addInner, int addOuter){	
		throw new Error("Unresolved compilation problems: \n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe constructor Molecule(Atom) is undefined\n\tThe constructor Atom(String, String, int, Vector) is undefined\n");
	}
	
	public Molecule generateWater(Molecule old){
		throw new Error("Unresolved compilation problems: \n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n");
	}
	
	// Orders anions by separation from the compartment centre and replaces the nearest ones with water
	public void removeAnions(int addInner, int addOuter){

		// Pairs compartment 0 with addInner and compartment 1 with addOuter.
		int[] compartment = {addInner, addOuter};
				
		for(int a = 0; a < 2; a++){
		
			// Each distance is computed once and kept in a parallel list; both lists are swapped
			// together, so each distance stays with its molecule.
			ArrayList<Double> orderedValues = new ArrayList<>(anionCompartments[a].size());
			
			for(int b = 0; b < anionCompartments[a].size(); b++)
				orderedValues.add(getSeparationFromCompartmentCentre(anionCompartments[a].get(b).getAtom(0)));
			
			// Sorts in ascending order by stepping back one place after each swap (b -= 2, then
			// the loop's b++). Trace for distances [3,2,1]: [2,3,1], then [2,1,3], then [1,2,3],
			// after which nothing more swaps. At b == 1 no step back is needed because position 0
			// is now in order.
			for(int b = 1; b < anionCompartments[a].size(); b++){
				if(orderedValues.get(b) < orderedValues.get(b-1)){
					Collections.swap(orderedValues, b, b-1);
					Collections.swap(anionCompartments[a], b, b-1);
					if(b != 1)
						b -= 2;			
				}
			}
			
			// Replace anions with water
			for(int b = 0; b < compartment[a]; b++){

				// b indexes the sorted list, so the flags line up with the reordered
				// anionCompartments[a], nearest ions first. A count above the list size makes get
				// throw IndexOutOfBoundsException.
				destroyAnions[a][b] = true;
				newWater.add(generateWater(anionCompartments[a].get(b)));

			}
		}
	}
	
	// Same as removeAnions() for cations
	public void removeCations(int addInner, int addOuter){
		
		int[] compartment = {addInner, addOuter};
		
		for(int a = 0; a < 2; a++){

			ArrayList<Double> orderedValues = new ArrayList<>(cationCompartments[a].size());
			
			for(int b = 0; b < cationCompartments[a].size(); b++)
				orderedValues.add(getSeparationFromCompartmentCentre(cationCompartments[a].get(b).getAtom(0)));
			
			// This is the same step-back sort as in removeAnions, ascending by distance from the
			// centre.
			for(int b = 1; b < cationCompartments[a].size(); b++){
				if(orderedValues.get(b) < orderedValues.get(b-1)){
					Collections.swap(orderedValues, b, b-1);
					Collections.swap(cationCompartments[a], b, b-1);
					if(b != 1)
						b -= 2;			
				}
			}
			
			// Replace cations with water
			for(int b = 0; b < compartment[a]; b++){

				// As for anions, the first addInner or addOuter cations in sorted order are
				// flagged and replaced; a count above the list size throws
				// IndexOutOfBoundsException.
				destroyCations[a][b] = true;
				newWater.add(generateWater(cationCompartments[a].get(b)));

			}
		}
	}
	
	public double getSeparationFromCompartmentCentre(Atom oxygen){
		throw new Error("Unresolved compilation problems: \n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n");
	}
	
	public static void main(String[] args) throws IOException{
	
		new BoxMod3(args);
		
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type BoxMod3 must implement the inherited abstract method MoleculesProgram.setup()\n");
	}

}
