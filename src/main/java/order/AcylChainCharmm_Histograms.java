/*
 * A chain type built on AcylChain in which every entry point throws an Error: the constructor
 * throws from inside its super(...) argument list, and generateAtomTypeIndices, getOrderParameters
 * and setupAverages each throw as soon as they are called. Because ordinary construction never
 * completes, no instance exists on which the overridden methods could run, and the chain state
 * kept by AcylChain is never set up through this class.
 */
package order;

import box.Box;

import forcefields.ForceField;

import molecule.MoleculeIndexer;

public class AcylChainCharmm_Histograms extends AcylChain {

	String[] carbonNames;
	
	/**
	 * None of the parameters reach the superclass: the first super argument throws before the
	 * trailing null, 0, null arguments are passed on.
	 */
	public AcylChainCharmm_Histograms(Box b, MoleculeIndexer molecules, String resName, int chain, ForceField ff,
			OrderParameters order) {
		// fail's generic return type lets the call stand in for whatever type the matching super
		// constructor expects as its first argument, so it is evaluated, and throws, before
		// AcylChain's constructor body starts.
		super(fail("Unresolved compilation problems: \n\tThe type AcylChainCharmm_Histograms must implement the inherited abstract method AcylChain.setupAverages()\n\tThe type AcylChainCharmm_Histograms must implement the inherited abstract method AcylChain.getOrderParameters(ArrayList<Lipid>)\n\tThe constructor AcylChain(Box, MoleculeIndexer, String, int, ForceField, OrderParameters) is undefined\n\tunsatHydrogenChainSuffix cannot be resolved or is not a field\n\tresName cannot be resolved to a variable\n\tresName cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tresName cannot be resolved to a variable\n\tlipids cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n"),
				null, 0, null);
	}
	
	//Throws before the superclass constructor gets to run
	private static <T> T fail(String message) {
		// Error is unchecked and is not a subclass of Exception, so fail needs no throws clause
		// and catch(Exception) blocks around the construction do not catch it.
		throw new Error(message);
	}
	
	/**
	 * Throws on every call, so no atom types or indices are generated here.
	 */
	public void generateAtomTypeIndices() {
		throw new Error("Unresolved compilation problems: \n\tunsatHydrogenChainSuffix cannot be resolved or is not a field\n\tresName cannot be resolved to a variable\n\tresName cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tresName cannot be resolved to a variable\n\tlipids cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tnoOfLeaflets cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n");
	}
	
	/**
	 * Overrides the no-argument form and throws on every call; no order parameters are accumulated
	 * or written.
	 */
	@Override
	public void getOrderParameters() {
		throw new Error("Unresolved compilation problems: \n\tatomTypes cannot be resolved to a variable\n\tatomTypes cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n\tatomIndices cannot be resolved to a variable\n");
	}

	/**
	 * Throws on every call, so the averaging arrays are never allocated through this method.
	 */
	@Override
	public void setupAverages() {
		throw new Error("Unresolved compilation problem: \n\tThe type AcylChainCharmm_Histograms must implement the inherited abstract method AcylChain.setupAverages()\n");
	}

}
