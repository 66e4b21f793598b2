/*
 * Holds one atom's name, residue name, residue number and position. The two names have setters,
 * while the residue number and position do not.
 */
package molecule;

import vector.Vector;

/**
 * One atom of a structure: its name, its residue and its position in Angstroms.
 */
public class Atom {

	String atomType;
	String resName;
	int resNo;
	Vector r;

	public Atom(String atomType, String resName, int resNo, Vector r) {
		this.atomType = atomType;
		this.resName = resName;
		this.resNo = resNo;
		this.r = r;
	}

	public String getAtomType() {
		return atomType;
	}

	public void setAtomType(String atomType) {
		this.atomType = atomType;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public int getResNo() {
		return resNo;
	}

	public Vector getR() {
		return r;
	}

	public String toString() {
		// No space separates number and name, for example "12POPC C21" then the position.
		return resNo + resName + " " + atomType + " " + r;
	}
}
