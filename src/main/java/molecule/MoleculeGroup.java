package molecule;

/**
 * Several molecules taken together, such as the monomers of a complex.
 */
public class MoleculeGroup {

	Molecule[] molecules;

	public MoleculeGroup(Molecule[] molecules) {
		this.molecules = molecules;
	}
}
