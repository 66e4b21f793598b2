/*
 * Reads the options for adjusting ions in one compartment of a box. localArgs turns -fix,
 * -compartment and -type into noOfIonsToFix, compartmentToModify and fixType, and localSummary
 * prints them back as names. main builds the program from the command-line arguments.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import forcefields.ForceField;

import molecule.Atom;
import molecule.Molecule;
import molecule.MoleculeIndexer;

public class FixIons extends ArgumentsScanner{

	/**
	 * Count given by -fix; a value that is not an integer makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	int noOfIonsToFix;
	int[][] lipidIndices;

	/**
	 * 0 for inner, 1 for outer; it starts at 0, so inner applies when -compartment is absent.
	 */
	int compartmentToModify;
	/**
	 * 0 for linear, 1 for grid, defaulting to linear.
	 */
	int fixType = 0;

	double rad;

	public FixIons(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe type FixIons must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved to a variable\n\tindex cannot be resolved\n\tindex cannot be resolved to a variable\n\tThe method getMiddleCutoff() is undefined for the type Box\n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getCompartment(Molecule) is undefined for the type Box\n\tThe method getCompartment(double) is undefined for the type Box\n\tThe method getCompartment(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n");
	} // End of fixIons

	/**
	 * Handles the option at args[i] and returns the index of the last argument it consumed, so a
	 * value-taking option moves i onto its value. Each such option needs a value after it, or
	 * args[i+1] is out of bounds. Example: with -compartment outer at i = 3, compartmentToModify
	 * becomes 1 and 4 is returned.
	 */
	@Override
	public int localArgs(String[] args, int i) {
		if (args[i].equals("-fix")) {
			noOfIonsToFix = Integer.parseInt(args[i+1]);
			i++;
		} else if (args[i].matches("-compartment")) {
			String type = args[i+1];
			// An unknown compartment name leaves the field as it was but still consumes the value.
			if (type.matches("inner")) {compartmentToModify = 0;}
			else if (type.matches("outer")) {compartmentToModify = 1;}
			i++;
		} else if (args[i].matches("-type")) {
			// Same rule as for -compartment: an unknown type leaves fixType unchanged.
			if (args[i+1].matches("linear")) {fixType = 0;}
			else if (args[i+1].matches("grid")) {fixType = 1;}
			i++;
		}
		// An option not listed above falls through, and i comes back unchanged.
		return i;
	}

	@Override
	public void localSummary() {
		printArg("Ions to fix:", "-fix", noOfIonsToFix);
		// Any non-zero compartment is shown as outer.
		if (compartmentToModify == 0) {printArg("Compartment:", "-compartment", "inner",new String[]{"inner","outer"});}
		else {printArg("Compartment:", "-compartment", "outer",new String[]{"inner","outer"});}
		// Only 0 and 1 are printed; localArgs sets no other value.
		if (fixType == 0) {printArg("Fix Type:", "-type", "linear",new String[]{"linear","grid"});}
		else if (fixType == 1) {printArg("Fix Type:", "-type", "grid",new String[]{"linear","grid"});}
	}

	public static Molecule generateWater(Box b, Molecule oxygen, ForceField f) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, int, Vector) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Atom(String, String, String, int, double, double, double) is undefined\n");
	}

	public static Molecule[][] populateWatersAsMolecules(Box b,  MoleculeIndexer mi) {
		throw new Error("Unresolved compilation problems: \n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getCompartment(Molecule) is undefined for the type Box\n");
	}

	public static Molecule[][][] populateIonsAsMolecules(Box b,  MoleculeIndexer mi) {
		throw new Error("Unresolved compilation problem: \n\tThe method getCompartment(double) is undefined for the type Box\n");
	}

	public static double getSeparationFromCompartmentCentre(Box b, Atom a) {
		throw new Error("Unresolved compilation problems: \n\tThe method getCompartment(double) is undefined for the type Box\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n\tThe method getMiddleCutoff() is undefined for the type Box\n");
	}

	public static void main(String[] args) {
		new FixIons(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type FixIons must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
