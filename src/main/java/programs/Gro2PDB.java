/*
 * Converts a structure file to PDB. After the inherited argument scan, PDBScanner reads inFile as
 * atoms into a box, MDWriter_old writes it to outFile, and "done" is printed. The program has no
 * options of its own.
 */
package programs;

import arguments.ArgumentsScanner;

import box.Box;

import io.MDWriter_old;
import io.PDBScanner;

import java.io.IOException;

public class Gro2PDB extends ArgumentsScanner{

	@Override
	public void localSummary() {
	}

	@Override
	public int localArgs(String[] args, int i) {
		return i;
	}

	public Gro2PDB(String[] args) throws IOException {
		super.scanArguments(args);

		Box b = PDBScanner.scanAsAtoms(inFile);

		MDWriter_old.outputToPDB(b, outFile);
		System.out.println("done");

	}
	public static void main(String[] args) throws IOException {
		new Gro2PDB(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type Gro2PDB must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
