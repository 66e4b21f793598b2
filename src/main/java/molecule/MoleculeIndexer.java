package molecule;

import box.Box;
import box.MembraneBox;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import lipids.LipidType;

/**
 * Sorts a box's molecules as a topology lists them, and writes index groups.
 */
public class MoleculeIndexer {

	Box b;
	MembraneBox membrane;
	String[] molNames;
	int[] molCounts;

	static String water = "SOL|TIP3|W|PW";
	static String anions = "CL|CLA";
	static String cations = "NA|K|POT";

	/**
	 * Lists the box's molecules as a topology's [ molecules ] does: each run of molecules of one
	 * name, with its count.
	 */
	public void indexTopology(Box b) {
		this.b = b;
		membrane = null;
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<Integer> counts = new ArrayList<Integer>();
		for (Molecule m : b.getMoleculeArray()) {
			if (!names.isEmpty() && names.get(names.size() - 1).equals(m.getName()))
				counts.set(counts.size() - 1, counts.get(counts.size() - 1) + 1);
			else {
				names.add(m.getName());
				counts.add(1);
			}
		}
		molNames = names.toArray(new String[names.size()]);
		molCounts = new int[counts.size()];
		for (int i = 0; i < molCounts.length; i++)
			molCounts[i] = counts.get(i);
	}

	public String[] getMolNames() {
		return molNames;
	}

	public int[] getMolCounts() {
		return molCounts;
	}

	/**
	 * Counts the molecules whose residue name matches resNames, or Martini ION residues whose
	 * atom matches ionAtom.
	 */
	int count(String resNames, String ionAtom) {
		int n = 0;
		for (Molecule m : b.getMoleculeArray()) {
			if (m.getName().matches(resNames)
					|| (m.getName().equals("ION") && m.getAtom(0).getAtomType().equals(ionAtom)))
				n++;
		}
		return n;
	}

	public int noOfWaterMolecules() {
		return count(water, null);
	}

	public int noOfAnions() {
		return count(anions, "CL-");
	}

	public int noOfCations() {
		return count(cations, "NA+");
	}

	/**
	 * The box as a single bilayer, its lipids found once.
	 */
	MembraneBox membrane() {
		if (membrane == null)
			membrane = new MembraneBox(b, false);
		return membrane;
	}

	/**
	 * The residue names of the two-tailed lipids in the box, in order of first appearance.
	 */
	public String[] getLipidGroups() {
		ArrayList<String> groups = new ArrayList<String>();
		for (LipidType t : membrane().getLipidTypes())
			if (t.noOfTails() == 2)
				groups.add(t.getName());
		return groups.toArray(new String[groups.size()]);
	}

	/**
	 * The box's lipids by leaflet: [leaflet][lipid].
	 */
	public Molecule[][] populateBilayersAsMols() {
		MembraneBox mb = membrane();
		ArrayList<ArrayList<Molecule>> leaflets = new ArrayList<ArrayList<Molecule>>();
		for (int l = 0; l < mb.noOfLeaflets(); l++)
			leaflets.add(new ArrayList<Molecule>());
		for (Lipid[] lipids : mb.getLipidsByType())
			for (Lipid lipid : lipids)
				leaflets.get(lipid.getLeaflet()).add(lipid);
		Molecule[][] out = new Molecule[leaflets.size()][];
		for (int l = 0; l < out.length; l++)
			out[l] = leaflets.get(l).toArray(new Molecule[0]);
		return out;
	}

	/**
	 * Writes a GROMACS index: one group per atom type, in the order given, of the 1-based atom
	 * numbers of that type in the lipids of that residue name; null lipids take every molecule
	 * of that name in the box.
	 */
	public static void outputLipidOrderParameters(Box b, PrintWriter out, Molecule[][] lipids, String[] atomTypes, String resName) {
		Set<Atom> chosen = Collections.newSetFromMap(new IdentityHashMap<Atom, Boolean>());
		if (lipids == null) {
			for (Molecule m : b.getMoleculeArray())
				Collections.addAll(chosen, m.getAtoms());
		} else {
			for (Molecule[] leaflet : lipids)
				for (Molecule m : leaflet)
					Collections.addAll(chosen, m.getAtoms());
		}
		for (String atomType : atomTypes) {
			out.println("[ " + atomType + " ]");
			int n = 0;
			for (int i = 0; i < b.noOfAtoms(); i++) {
				Atom a = b.getAtom(i);
				if (a.getAtomType().equals(atomType) && a.getResName().equals(resName) && chosen.contains(a)) {
					out.print((i + 1) + (++n % 15 == 0 ? "\n" : " "));
				}
			}
			out.println();
		}
	}

	/**
	 * The indices of the atoms of that type in residues of that name, among lipidAtoms.
	 */
	public static int[] indexAtomType(Box b, String atomType, String resName, int[] lipidAtoms) {
		ArrayList<Integer> found = new ArrayList<Integer>();
		for (int i : lipidAtoms)
			if (b.getAtom(i).getAtomType().equals(atomType) && b.getAtom(i).getResName().equals(resName))
				found.add(i);
		int[] out = new int[found.size()];
		for (int i = 0; i < out.length; i++)
			out[i] = found.get(i);
		return out;
	}
}
