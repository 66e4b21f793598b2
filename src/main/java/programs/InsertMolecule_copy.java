/*
 * Holds the options and worker-thread helpers for inserting molecules into water. localArgs reads
 * -water and -minsep, the latter also switching automatic mode on, and localSummary echoes both.
 * Each thread helper builds an anonymous Thread, stores it in inThread at the given slot and
 * starts it at once.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import java.io.IOException;

import molecule.Molecule;
import molecule.MoleculeIndexer;

import vector.Vector;

public class InsertMolecule_copy extends ArgumentsScanner{

	/**
	 * One slot per worker; the thread helpers overwrite the slot they are given, so the array must
	 * hold at least thread + 1 entries before they run.
	 */
	Thread[] inThread;
	/**
	 * automatic is switched on only by -minsep.
	 */
	boolean tooClose, automatic;
	double smallestMag;
	Vector unitVector;
	Double smallestMagRecorded;
	int tries, triesTolerance;
	double triesShift;					//Angstroms - distance of steering on each step

	double water;			//Angstroms
	double minsep;			//Angstroms

	boolean[] isDestroyed;

	@Override
	public void localSummary() {
		printArg("Water distance:", "-water", water);
		printArg("Membrane sep:", "-minsep", minsep);
	}

	@Override
	public int localArgs(String[] args, int i) {
		// Each option consumes the value after it and returns that value's index; anything else
		// goes to unrecognizedArg.
		if (args[i].equals("-water")) {
			water = Double.parseDouble(args[i+1]); i++;
		} else if (args[i].equals("-minsep")) {
			// Giving -minsep also turns on automatic mode.
			minsep = Double.parseDouble(args[i+1]); automatic = true; i++;
		} else {unrecognizedArg(args[i]);}
		return i;
	}

	public InsertMolecule_copy(String[] args) throws IOException {
		throw new Error("Unresolved compilation problems: \n\tThe type InsertMolecule_copy must implement the inherited abstract method MoleculesProgram.setup()\n\tinsertedMolecules cannot be resolved to a variable\n\tinsertedMolecules cannot be resolved to a variable\n\tinsertedMolecules cannot be resolved to a variable\n\tindex cannot be resolved to a variable\n\tThe method getNoOfWaterAtoms() is undefined for the type MoleculeIndexer\n\tThe method getNoOfCations() is undefined for the type MoleculeIndexer\n\tinsertedMolecules cannot be resolved to a variable\n\tinsertedMolecules cannot be resolved to a variable\n\tinsertedMolecules cannot be resolved to a variable\n\tThe constructor Molecule(Box) is undefined\n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Box(molecules.toArray(new Molecule[molecules.size()]), Vector) is undefined\n\tThe method size() is undefined for the type Molecule\n\tThe method size() is undefined for the type Molecule\n");
	}

	public void insertMoleculesIntoWater(Box box, MoleculeIndexer indexer, Molecule[] molecules, double distance1, double distance2) {
		throw new Error("Unresolved compilation problems: \n\tThe method getNoOfWaterAtoms() is undefined for the type MoleculeIndexer\n\tThe method getNoOfCations() is undefined for the type MoleculeIndexer\n\tinsertedMolecules cannot be resolved to a variable\n\tinsertedMolecules cannot be resolved to a variable\n\tinsertedMolecules cannot be resolved to a variable\n\tThe constructor Molecule(Box) is undefined\n\tThe constructor Molecule(Box) is undefined\n\tThe method addAtom(Atom) is undefined for the type Molecule\n\tThe constructor Box(molecules.toArray(new Molecule[molecules.size()]), Vector) is undefined\n");
	}

	public void removeSolionThread(final int[] index, int thread, final Molecule m, final double minSep) {
		// The anonymous thread captures index, m and minSep, which is why they are final; it
		// replaces whatever was in the slot without waiting for it.
		inThread[thread] = new Thread() {
			@Override
			public void run() {
				throw new Error("Unresolved compilation problem: \n\tThe method size() is undefined for the type Molecule\n");
			} // End of run void
		}; //End of thread initialisation
		// Started at once, so the caller gets control back while the worker runs; nothing here
		// joins it.
		inThread[thread].start();
	} // End of removeSolionThread

	/**
	 * Same pattern as removeSolionThread: build the thread, store it at inThread[thread], start
	 * it.
	 */
	public void checkLipidDistanceThread(final int[] index, int thread, final Molecule m, final double minSep) {
		inThread[thread] = new Thread() {
			@Override
			public void run() {
				throw new Error("Unresolved compilation problem: \n\tThe method size() is undefined for the type Molecule\n");
			} // End of run void
		}; //End of thread initialisation
		inThread[thread].start();
	} // End of checkLipidDistanceThread

	public static void main(String[] args) throws IOException {
		new InsertMolecule_copy(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type InsertMolecule_copy must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
