package forcefields;

/**
 * The kinds of force field that the lipid definitions name: coarse-grained Martini, united-atom
 * GROMOS and all-atom CHARMM.
 */
public enum ForceField {
	MARTINI, GROMOS, CHARMM
}
