/*
 * Tells cholesterol residues by name: exactly CHOL, CHL1 or CHO.
 */
package molecule;

public class MoleculeIdentifier {

	public static boolean isCholesterol(String residueName) {
		return residueName.matches("CHOL|CHL1|CHO");
	}
}
