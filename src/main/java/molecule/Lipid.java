package molecule;

import box.MembraneBox;

import forcefields.ForceField;

import java.util.ArrayList;

import lipids.LipidType;

/**
 * A lipid of a membrane: its type, its leaflet (0 at the top of the box) and its tails' atoms.
 */
public class Lipid extends Molecule {

	LipidType type;
	int leaflet;
	Atom[][][] acylChainAtoms;

	public Lipid(Atom[] atoms, LipidType type) {
		super(atoms);
		this.type = type;
	}

	public int getLeaflet() {
		return leaflet;
	}

	public void setLeaflet(int leaflet) {
		this.leaflet = leaflet;
	}

	/**
	 * [tail][atom][k]: k = 0 is the tail's carbon or bead, k of 1 and more its hydrogens.
	 */
	public Atom[][][] getAcylChainAtoms() {
		return acylChainAtoms;
	}

	/**
	 * Finds each lipid's tail atoms by the names of its LipidType, and for an all-atom lipid each
	 * carbon's hydrogens: the H atoms of the same lipid within bonding distance.
	 */
	public static void indexAcylChainAtoms(MembraneBox b) {
		for (Lipid[] lipids : b.getLipidsByType()) {
			for (Lipid l : lipids) {
				l.acylChainAtoms = new Atom[l.type.noOfTails()][][];
				for (int t = 0; t < l.type.noOfTails(); t++) {
					String[] names = l.type.getTail(t).getTailAtomTypes();
					l.acylChainAtoms[t] = new Atom[names.length][];
					for (int c = 0; c < names.length; c++) {
						ArrayList<Atom> found = new ArrayList<Atom>();
						for (Atom a : l.atoms)
							if (a.getAtomType().equals(names[c]))
								found.add(a);
						if (l.type.getForceField() == ForceField.CHARMM) {
							for (Atom h : l.atoms) {
								if (h.getAtomType().startsWith("H")
										&& b.getSeparation(h.getR(), found.get(0).getR()).length() < 1.2)
									found.add(h);
							}
						}
						l.acylChainAtoms[t][c] = found.toArray(new Atom[found.size()]);
					}
				}
			}
		}
	}
}
