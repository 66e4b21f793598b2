package lipids;

import forcefields.ForceField;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import molecule.Atom;

/**
 * A lipid as defined in lipids.txt: its residue name, force field and tails.
 */
public class LipidType {

	String name;
	ForceField forceField;
	Tail[] tails;

	static ArrayList<LipidType> definitions;
	// the definition that the last box matched for each residue name
	static HashMap<String, LipidType> matched = new HashMap<String, LipidType>();

	public static class Tail {
		String[] atomTypes;
		String[] unsat;

		/**
		 * The tail's atom names, from the head group down.
		 */
		public String[] getTailAtomTypes() {
			return atomTypes;
		}

		/**
		 * The atom before the double bond, its two carbons and the atom after; null where the
		 * tail has no double bond.
		 */
		public String[] getUnsatAtomTypes() {
			return unsat;
		}
	}

	public String getName() {
		return name;
	}

	public ForceField getForceField() {
		return forceField;
	}

	public int noOfTails() {
		return tails.length;
	}

	public Tail getTail(int i) {
		return tails[i];
	}

	/**
	 * Reads lipids.txt: per line a residue name, a force field, then each tail's atom names,
	 * tails separated by '|'; "C29=C210" names the two carbons of a double bond.
	 */
	static synchronized ArrayList<LipidType> getDefinitions() {
		if (definitions != null)
			return definitions;
		definitions = new ArrayList<LipidType>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(LipidType.class.getResourceAsStream("/lipids.txt")))) {
			String s;
			while ((s = in.readLine()) != null) {
				s = s.trim();
				if (s.isEmpty() || s.startsWith("#"))
					continue;
				String[] words = s.split("\\s+", 3);
				LipidType t = new LipidType();
				t.name = words[0];
				t.forceField = ForceField.valueOf(words[1].toUpperCase());
				String[] tailText = words[2].split("\\|");
				t.tails = new Tail[tailText.length];
				for (int i = 0; i < tailText.length; i++) {
					t.tails[i] = new Tail();
					ArrayList<String> names = new ArrayList<String>();
					int doubleBond = -1;
					for (String w : tailText[i].trim().split("\\s+")) {
						if (w.contains("=")) {
							doubleBond = names.size();
							names.addAll(Arrays.asList(w.split("=")));
						} else
							names.add(w);
					}
					t.tails[i].atomTypes = names.toArray(new String[names.size()]);
					if (doubleBond >= 0)
						t.tails[i].unsat = names.subList(doubleBond - 1, doubleBond + 3).toArray(new String[4]);
				}
				definitions.add(t);
			}
		} catch (IOException e) {
			System.out.println("Unable to read lipids.txt: " + e.getMessage());
		}
		return definitions;
	}

	/**
	 * The definition of the residue that these atoms make, the one whose tail atoms they all
	 * hold; null if none.
	 */
	public static synchronized LipidType identify(Atom[] atoms) {
		List<String> present = new ArrayList<String>();
		for (Atom a : atoms)
			present.add(a.getAtomType());
		for (LipidType t : getDefinitions()) {
			if (!t.name.equals(atoms[0].getResName()))
				continue;
			boolean holdsTails = true;
			for (Tail tail : t.tails)
				holdsTails &= present.containsAll(Arrays.asList(tail.atomTypes));
			if (holdsTails) {
				matched.put(t.name, t);
				return t;
			}
		}
		return null;
	}

	/**
	 * The definition that a box last matched for this residue name, else the first of that name.
	 */
	public static synchronized LipidType getMatched(String name) {
		if (matched.containsKey(name))
			return matched.get(name);
		for (LipidType t : getDefinitions())
			if (t.name.equals(name))
				return t;
		return null;
	}
}
