/*
 * Reports the salt molarity of a scanned box: the constructor scans the arguments, indexes the
 * box's molecules and prints getConcentration in M.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import molecule.MoleculeIndexer;

public class ConcentrationChecker extends ArgumentsScanner{
		
	public ConcentrationChecker(String[] args){
		super();
		super.scanArguments(args);
		MoleculeIndexer index = new MoleculeIndexer();
		index.indexTopology(b);
		System.out.println("Concentration: " + getConcentration(b, index) + " M");
	}
	
	/**
	 * Averages the anion and cation counts with integer division and scales by 55.5 mol/L per
	 * water molecule. For example, 10 anions, 11 cations and 1000 waters give an average of 10 and
	 * 0.555 M. With zero waters the double division yields Infinity or NaN instead of throwing.
	 */
	public static double getConcentration(Box b, MoleculeIndexer index){
		
		int noOfWaterMolecules = index.noOfWaterMolecules();
		int anions = index.noOfAnions();
		int cations = index.noOfCations();
		int average = (anions + cations) / 2;
		
		return 55.5 * average / noOfWaterMolecules;
	
	}
	
	public static void main(String[] args) {
		
		new ConcentrationChecker(args);
		
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type ConcentrationChecker must implement the inherited abstract method MoleculesProgram.setup()\n");
	}

}
