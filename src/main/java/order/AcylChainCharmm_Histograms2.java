/*
 * A subclass of AcylChainCharmm whose constructor and getOrderParameters each throw an Error as
 * soon as they run, so it cannot be constructed in the ordinary way.
 */
package order;

import box.Box;

import forcefields.ForceField;

import molecule.MoleculeIndexer;

public class AcylChainCharmm_Histograms2 extends AcylChainCharmm{

	public AcylChainCharmm_Histograms2(Box b, MoleculeIndexer molecules, String resName, int chain, ForceField ff,
			OrderParameters order) {
		// fail runs as the first super argument, so it throws before AcylChainCharmm's constructor
		// starts; its generic return type lets it fit that parameter's type.
		super(fail("Unresolved compilation problems: \n\tThe constructor AcylChainCharmm(Box, MoleculeIndexer, String, int, ForceField, OrderParameters) is undefined\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n"),
				null, 0, null);
	}
	
	//Throws before the superclass constructor gets to run
	private static <T> T fail(String message) {
		// Error is unchecked and outside Exception, so catch(Exception) around the construction
		// does not catch it.
		throw new Error(message);
	}
	
	/**
	 * Throws on every call instead of using AcylChainCharmm's order calculation.
	 */
	@Override
	public void getOrderParameters() {
		throw new Error("Unresolved compilation problems: \n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n");
	}
	
}
