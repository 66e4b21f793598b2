/*
 * Holds one peptide complex, either as a named scan entry with radius, angle and skew, or as a
 * box's molecules split into consecutive groups of noOfMonomers. Energies are set directly or
 * fetched by name through Energy, then read back through the getters.
 */
package valrenor;

import box.Box;

import external.Energy;

import molecule.Molecule;
import molecule.MoleculeGroup;

public class Complex {
	
	Box b;

	String name;
	
	double eTot, lj, coulomb, rad, angle, skew;
	
	MoleculeGroup[] monomers;
	MoleculeGroup complex;
	
	int noOfMonomers;

	
	
	public Complex(String name, double rad, double angle, double skew) {
		this.name = name;
		this.rad = rad;
		this.angle = angle;
		this.skew = skew;
	}
	
	
	public Complex(Box b, int noOfMonomers, String name) {
		this.b = b;
		this.noOfMonomers = noOfMonomers;
		
		this.name = name;
		
		Molecule[] m = b.getMoleculeArray();
		
		System.out.println("\nDetected "+m.length+" peptides in reference file");
		System.out.println("Using "+noOfMonomers+" monomers");
		
		complex = new MoleculeGroup(m);
		
		// Integer division: for example, 10 molecules with 4 monomers give 2 groups, and the last
		// 2 molecules never form a group.
		monomers = new MoleculeGroup[m.length/noOfMonomers];
		
		int counter = 0;
		int groupCounter = 0;
		Molecule[] m2 = new Molecule[noOfMonomers];
		
		for (int i=0;i<m.length;i++) {
			m2[counter] = m[i];
			
			// counter is reset to −1 so the increment below brings it to 0, and a fresh array
			// gives each group its own molecules.
			if (counter ==noOfMonomers-1) {
				monomers[groupCounter] = new MoleculeGroup(m2);
				groupCounter++;
				m2 = new Molecule[ noOfMonomers];

				counter = -1;
			}
			
			counter ++;
			
		}
		
	}
	
	public void displayStats() {
		
	}
	
	public void setEnergy(double eTot, double lj, double coulomb) {
		this.eTot = eTot;
		this.lj = lj;
		this.coulomb = coulomb;
	}
	
	public String getName() {
		return name;
	}
	
	public void minimise() {
		Energy.minimize(name);
	}
	
	public void loadEnergies() {
		// getLJ and getCoulomb take no name, so getETot(name) is called before them.
		eTot = Energy.getETot(name);
		lj = Energy.getLJ();
		coulomb = Energy.getCoulomb();
	}
	
	public double getETot() {
		return eTot;
	}
	
	public double getLJ() {
		return lj;
	}
	
	public double getCoulomb() {
		return coulomb;
	}
	
	public double getRadius() {
		return rad;
	}
	
	public double getAngle() {
		return angle;
	}
	
	public double getSkew() {
		return skew;
	}
}
