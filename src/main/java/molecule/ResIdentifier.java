package molecule;

import lipids.LipidType;

/**
 * Answers for a lipid's residue name with the definition that the box being worked on matched.
 */
public class ResIdentifier {

	/**
	 * The atom names of tail 1 or 2.
	 */
	public static String[] getOrderAtomTypes(String lipid, int tail) {
		return LipidType.getMatched(lipid).getTail(tail - 1).getTailAtomTypes();
	}

	/**
	 * The four names around the double bond of tail 1 or 2, or null where it has none.
	 */
	public static String[] getOrderAtomTypesUnsat(String lipid, int tail) {
		return LipidType.getMatched(lipid).getTail(tail - 1).getUnsatAtomTypes();
	}
}
