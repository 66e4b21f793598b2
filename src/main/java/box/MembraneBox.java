package box;

import java.util.ArrayList;

import lipids.LipidType;

import molecule.Atom;
import molecule.Lipid;
import molecule.Molecule;

/**
 * A box holding one membrane (two leaflets) or two (-db, four leaflets). Leaflets are numbered
 * from the top of the box down.
 */
public class MembraneBox extends Box {

	int noOfLeaflets;
	LipidType[] lipidTypes;
	Lipid[][] lipidsByType;

	/**
	 * Takes every residue that a lipid definition matches as a lipid, and gives it the leaflet
	 * that its centre lies in.
	 */
	public MembraneBox(Box b, boolean doubleBilayer) {
		super(b.atoms, b.dimensions, b.time);
		noOfLeaflets = doubleBilayer ? 4 : 2;
		molecules = b.getMoleculeArray().clone();
		ArrayList<LipidType> types = new ArrayList<LipidType>();
		ArrayList<ArrayList<Lipid>> byType = new ArrayList<ArrayList<Lipid>>();
		ArrayList<Lipid> all = new ArrayList<Lipid>();
		for (int i = 0; i < molecules.length; i++) {
			LipidType t = LipidType.identify(molecules[i].getAtoms());
			if (t == null)
				continue;
			Lipid l = new Lipid(molecules[i].getAtoms(), t);
			molecules[i] = l;
			if (!types.contains(t)) {
				types.add(t);
				byType.add(new ArrayList<Lipid>());
			}
			byType.get(types.indexOf(t)).add(l);
			all.add(l);
		}
		lipidTypes = types.toArray(new LipidType[types.size()]);
		lipidsByType = new Lipid[types.size()][];
		for (int i = 0; i < lipidsByType.length; i++)
			lipidsByType[i] = byType.get(i).toArray(new Lipid[0]);

		// split at the mean height of the lipids: above is the top leaflet; a double bilayer
		// splits each half again at its own mean
		double middle = meanZ(all);
		if (!doubleBilayer) {
			for (Lipid l : all)
				l.setLeaflet(meanZ(l) > middle ? 0 : 1);
		} else {
			ArrayList<Lipid> upper = new ArrayList<Lipid>();
			ArrayList<Lipid> lower = new ArrayList<Lipid>();
			for (Lipid l : all)
				(meanZ(l) > middle ? upper : lower).add(l);
			double upperMiddle = meanZ(upper);
			double lowerMiddle = meanZ(lower);
			for (Lipid l : upper)
				l.setLeaflet(meanZ(l) > upperMiddle ? 0 : 1);
			for (Lipid l : lower)
				l.setLeaflet(meanZ(l) > lowerMiddle ? 2 : 3);
		}
	}

	/**
	 * The same membrane, holding only the given lipids.
	 */
	public MembraneBox(MembraneBox b, ArrayList<Lipid> lipids) {
		super(b.atoms, b.dimensions, b.time);
		molecules = b.molecules;
		noOfLeaflets = b.noOfLeaflets;
		lipidTypes = b.lipidTypes;
		lipidsByType = new Lipid[lipidTypes.length][];
		for (int i = 0; i < lipidTypes.length; i++) {
			ArrayList<Lipid> kept = new ArrayList<Lipid>();
			for (Lipid l : b.lipidsByType[i])
				if (lipids.contains(l))
					kept.add(l);
			lipidsByType[i] = kept.toArray(new Lipid[0]);
		}
	}

	static double meanZ(Molecule m) {
		double z = 0;
		for (Atom a : m.getAtoms())
			z += a.getR().z;
		return z / m.getAtoms().length;
	}

	static double meanZ(ArrayList<Lipid> lipids) {
		double z = 0;
		for (Lipid l : lipids)
			z += meanZ(l);
		return z / lipids.size();
	}

	public int noOfLeaflets() {
		return noOfLeaflets;
	}

	public LipidType[] getLipidTypes() {
		return lipidTypes;
	}

	public Lipid[][] getLipidsByType() {
		return lipidsByType;
	}
}
