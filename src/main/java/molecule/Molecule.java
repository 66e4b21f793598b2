package molecule;

/**
 * A residue of a structure: its atoms, in file order.
 */
public class Molecule {

	Atom[] atoms;

	public Molecule(Atom[] atoms) {
		this.atoms = atoms;
	}

	public Atom getAtom(int i) {
		return atoms[i];
	}

	public Atom[] getAtoms() {
		return atoms;
	}

	public String getName() {
		return atoms[0].getResName();
	}
}
