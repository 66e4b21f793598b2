/*
 * Builds a Box from a structure file, choosing the parser by its name: a name ending in .pdb is
 * read as PDB records, and any other as fixed-column .gro. Both parsers give positions and box
 * lengths in Angstroms, so .gro values are scaled by 10. scanAsMolecules adds residue grouping to
 * scanAsAtoms, and groToPDB passes a read frame to the PDB writer.
 */
package io;

import box.Box;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import molecule.Atom;

import vector.Vector;

/**
 * Reads a structure from a .gro (nanometres) or .pdb (Angstroms) file, by the file's extension.
 */
public class PDBScanner {

	/**
	 * A single static switch for every caller; it only adds progress lines.
	 */
	public static boolean verbose = false;

	public static Box scanAsAtoms(File file) throws IOException {
		if (verbose)
			System.out.println("Reading " + file.getName());
		// The extension test is case-sensitive, so "X.PDB" is parsed as .gro.
		Box b = file.getName().endsWith(".pdb") ? readPDB(file) : readGRO(file);
		if (verbose)
			System.out.println("Read " + b.noOfAtoms() + " atoms");
		return b;
	}

	public static Box scanAsMolecules(File file) throws IOException {
		Box b = scanAsAtoms(file);
		// Groups the atoms into residues before the count is printed.
		b.atomsToMolecules();
		if (verbose)
			System.out.println("Read " + b.getMoleculeArray().length + " molecules");
		return b;
	}

	public static void groToPDB(File in, File out) throws IOException {
		MDWriter_old.outputToPDB(scanAsAtoms(in), out);
	}

	/**
	 * Title (its "t=" gives the time), atom count, one fixed-column line per atom, box line.
	 */
	static Box readGRO(File file) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			String title = in.readLine();
			// The second line holds the atom count, and exactly that many atom lines are read.
			int n = Integer.parseInt(in.readLine().trim());
			Atom[] atoms = new Atom[n];
			for (int i = 0; i < n; i++) {
				String s = in.readLine();
				// .gro columns are residue number 0–5, residue name 5–10, atom name 10–15, then
				// coordinates in 8-wide fields from 20.
				atoms[i] = new Atom(s.substring(10, 15).trim(), s.substring(5, 10).trim(),
						Integer.parseInt(s.substring(0, 5).trim()),
						new Vector(10 * number(s, 20), 10 * number(s, 28), 10 * number(s, 36)));
			}
			// Only the first three numbers of the box line are used.
			String[] dims = in.readLine().trim().split("\\s+");
			double time = 0;
			if (title.contains("t="))
				time = Double.parseDouble(title.substring(title.indexOf("t=") + 2).trim().split("\\s+")[0]);
			return new Box(atoms, new Vector(10 * Double.parseDouble(dims[0]), 10 * Double.parseDouble(dims[1]),
					10 * Double.parseDouble(dims[2])), time);
		}
	}

	static double number(String s, int start) {
		// Reads 8 characters from start; for example "   1.234" gives 1.234.
		return Double.parseDouble(s.substring(start, start + 8).trim());
	}

	/**
	 * ATOM and HETATM records, and the box from CRYST1.
	 */
	static Box readPDB(File file) throws IOException {
		ArrayList<Atom> atoms = new ArrayList<Atom>();
		// Without a CRYST1 record the box stays zero, and Box.nearest then leaves separations
		// unwrapped.
		Vector dim = new Vector(0, 0, 0);
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			String s;
			while ((s = in.readLine()) != null) {
				// PDB columns are atom name 12–16, residue name 17–21, residue number 22–26, and
				// x, y, z at 30, 38 and 46.
				if (s.startsWith("CRYST1"))
					dim = new Vector(Double.parseDouble(s.substring(6, 15).trim()),
							Double.parseDouble(s.substring(15, 24).trim()), Double.parseDouble(s.substring(24, 33).trim()));
				else if (s.startsWith("ATOM") || s.startsWith("HETATM"))
					atoms.add(new Atom(s.substring(12, 16).trim(), s.substring(17, 21).trim(),
							Integer.parseInt(s.substring(22, 26).trim()), new Vector(number(s, 30), number(s, 38), number(s, 46))));
			}
		}
		// PDB records carry no time, so the frame gets time 0.
		return new Box(atoms.toArray(new Atom[atoms.size()]), dim, 0);
	}
}
