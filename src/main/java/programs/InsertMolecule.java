package programs;

import arguments.ArgumentsScanner;

import box.Box;

import io.MDScanner;
import io.MDWriter;

import java.io.File;

import molecule.Atom;

public class InsertMolecule extends ArgumentsScanner{

	double water = 2.5;			//Angstroms (default 2.5)
	double minsep = 10;			//Angstroms (default 10)
	static int z = 2;				//Angstroms (default 2) How much will be taken from the midplane
	File moleculeToLoad;

	/**
	 * Stays -1 unless -l is given.
	 */
	int leafletToInsert = -1;


	@Override
	public void localSummary() {
		printArg("Water distance:", "-water", water);
		printArg("Membrane sep:", "-minsep", minsep);
	}

	@Override
	public int localArgs(String[] args, int i) {
		// Anything not matched by these options goes to unrecognizedArg rather than being skipped
		// silently.
		if (args[i].equals("-water")) {water = Double.parseDouble(args[i+1]); i++;}
		else if (args[i].equals("-minsep")) {minsep = Double.parseDouble(args[i+1]); i++;}
		
		/* User specifies leaflet, and file to insert */
		else if (args[i].contentEquals("-i")) {
			// -i names the file scanned for the molecule to insert. Without it, moleculeToLoad is
			// still null when the constructor reads it.
			moleculeToLoad = new File(args[i+1]); i++;
		} else if (args[i].contentEquals("-l")) {leafletToInsert = Integer.parseInt(args[i+1]); i++;}
		else {unrecognizedArg(args[i]);}
		return i;
	}

	public InsertMolecule(String[] args) {

		super.scanArguments(args);

		
		// The molecule file is read only after argument scanning has set moleculeToLoad.
		MDScanner scan = new MDScanner(moleculeToLoad);
		Box b2 = scan.getBox();
		b2.atomsToMolecules();
		Atom[] molecule = b2.getMolecule(0).getAtoms();

		// The molecule follows the box's atoms, where its file places it, numbered as the residue
		// after the box's last.
		Atom[] atoms = new Atom[b.noOfAtoms() + molecule.length];
		for (int i = 0; i < b.noOfAtoms(); i++)
			atoms[i] = b.getAtom(i);
		int resNo = b.getAtom(b.noOfAtoms() - 1).getResNo() + 1;
		for (int i = 0; i < molecule.length; i++)
			atoms[b.noOfAtoms() + i] = new Atom(molecule[i].getAtomType(), molecule[i].getResName(), resNo, molecule[i].getR());
		b = new Box(atoms, b.getDimensions(), b.getTime());

		// getAbsolutePath resolves a relative output path against the working directory.
		System.out.println("Writing to file: " + outFile.getAbsolutePath());
		MDWriter.writeTrajectory(b, outFile);
		System.out.println("done");
	}// End of InsertMolecule

	public static void main(String[] args) {
		new InsertMolecule(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type InsertMolecule must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
