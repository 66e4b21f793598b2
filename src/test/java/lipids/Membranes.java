package lipids;

import box.Box;

import forcefields.ForceField;

import java.util.ArrayList;

import molecule.Atom;

import vector.Vector;

/**
 * Test structures: ideal lipids, their tails all-trans along the membrane normal or tilted from it
 * by a known angle about y. An all-atom carbon's hydrogens make 54.75 degrees with its outward
 * bisector, so every C-H bond is perpendicular to the tail's axis.
 */
public class Membranes {

	/**
	 * a + s b
	 */
	static Vector plus(Vector a, double s, Vector b) {
		return new Vector(a.x + s * b.x, a.y + s * b.y, a.z + s * b.z);
	}

	public static LipidType type(String name, ForceField ff) {
		for (LipidType t : LipidType.getDefinitions())
			if (t.name.equals(name) && t.forceField == ff)
				return t;
		return null;
	}

	/**
	 * One lipid: a head atom at zHead, then its tails, pointing up (side 1) or down (side -1).
	 */
	public static void addLipid(ArrayList<Atom> atoms, LipidType t, int resNo, double x, double y, double zHead, int side, double tilt) {
		boolean martini = t.forceField == ForceField.MARTINI;
		double step = martini ? 4.7 : 1.27;
		double zig = martini ? 0 : 0.4;
		Vector d = new Vector(Math.sin(tilt), 0, side * Math.cos(tilt));
		Vector p = new Vector(Math.cos(tilt), 0, -side * Math.sin(tilt));
		Vector yAxis = new Vector(0, 1, 0);
		atoms.add(new Atom(martini ? "PO4" : "P", t.name, resNo, new Vector(x, y, zHead)));
		for (int i = 0; i < t.noOfTails(); i++) {
			String[] names = t.getTail(i).getTailAtomTypes();
			Vector start = new Vector(x, y + 4 * i - 2, zHead);
			for (int k = 0; k < names.length; k++) {
				Vector bisector = plus(new Vector(0, 0, 0), k % 2 == 0 ? 1 : -1, p);
				Vector c = plus(plus(start, 2 + k * step, d), zig, bisector);
				atoms.add(new Atom(names[k], t.name, resNo, c));
				if (t.forceField != ForceField.CHARMM)
					continue;
				for (int h = -1; h <= 1; h += 2) {
					Vector u = plus(plus(new Vector(0, 0, 0), Math.cos(Math.toRadians(54.75)), bisector), h * Math.sin(Math.toRadians(54.75)), yAxis);
					atoms.add(new Atom("H" + (k + 2) + (h < 0 ? "R" : "S"), t.name, resNo, plus(c, 1.09, u)));
				}
			}
		}
	}

	/**
	 * A bilayer centred at zCentre: each type gives one lipid per leaflet in a row along x; the
	 * top leaflet's tails are tilted by tilt.
	 */
	public static void addBilayer(ArrayList<Atom> atoms, LipidType[] types, double zCentre, double tilt) {
		for (int side = -1; side <= 1; side += 2) {
			for (int i = 0; i < types.length; i++) {
				int resNo = atoms.isEmpty() ? 1 : atoms.get(atoms.size() - 1).getResNo() + 1;
				addLipid(atoms, types[i], resNo, 10 + 10 * i, 10, zCentre - side * 26, side, side < 0 ? tilt : 0);
			}
		}
	}

	public static Box box(ArrayList<Atom> atoms, int lipidsPerRow) {
		return new Box(atoms.toArray(new Atom[atoms.size()]), new Vector(10 * lipidsPerRow + 10, 20, 120), 0);
	}
}
