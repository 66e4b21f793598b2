package box;

import java.util.ArrayList;

import molecule.Atom;
import molecule.Molecule;

import vector.Vector;

/**
 * A frame of a structure: its atoms, its rectangular periodic box (Angstroms) and its time.
 */
public class Box {

	Atom[] atoms;
	Vector dimensions;
	double time;
	Molecule[] molecules;

	public Box(Atom[] atoms, Vector dimensions, double time) {
		this.atoms = atoms;
		this.dimensions = dimensions;
		this.time = time;
	}

	public int noOfAtoms() {
		return atoms.length;
	}

	public Atom getAtom(int i) {
		return atoms[i];
	}

	public Vector getDimensions() {
		return dimensions;
	}

	public double getTime() {
		return time;
	}

	/**
	 * Groups the atoms into molecules, one for each residue: a residue ends where the residue
	 * number or name changes.
	 */
	public void atomsToMolecules() {
		ArrayList<Molecule> list = new ArrayList<Molecule>();
		int start = 0;
		for (int i = 1; i <= atoms.length; i++) {
			if (i == atoms.length || atoms[i].getResNo() != atoms[start].getResNo()
					|| !atoms[i].getResName().equals(atoms[start].getResName())) {
				Atom[] residue = new Atom[i - start];
				System.arraycopy(atoms, start, residue, 0, residue.length);
				list.add(new Molecule(residue));
				start = i;
			}
		}
		molecules = list.toArray(new Molecule[list.size()]);
	}

	public Molecule getMolecule(int i) {
		return getMoleculeArray()[i];
	}

	public Molecule[] getMoleculeArray() {
		if (molecules == null)
			atomsToMolecules();
		return molecules;
	}

	/**
	 * a - b, taking the nearest periodic image.
	 */
	public Vector getSeparation(Vector a, Vector b) {
		return new Vector(nearest(a.x - b.x, dimensions.x), nearest(a.y - b.y, dimensions.y),
				nearest(a.z - b.z, dimensions.z));
	}

	static double nearest(double d, double length) {
		if (length <= 0)
			return d;
		return d - length * Math.rint(d / length);
	}
}
