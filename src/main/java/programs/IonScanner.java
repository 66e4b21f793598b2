package programs;

import arguments.ArgumentsScanner;

import box.Box;

import java.io.IOException;

import xmgrace.XmgracePlotter;

public class IonScanner extends ArgumentsScanner{

	public static int z = 2;		//Angstroms default 2 How much will be taken from the midplane
	/**
	 * null marks the imbalance as not yet computed. getImbalance tests it to decide whether to
	 * scan.
	 */
	public static Integer imbalance = null;
	/**
	 * These are static counters shared by every use of the class, starting at zero.
	 */
	public static Integer water = 0;

	public static Integer cations = 0;
	public static Integer anions = 0;

	public static XmgracePlotter out;		//Initialised, but will not be allocated data sets here

	public static boolean verbose = true;

	public IonScanner(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe type IonScanner must implement the inherited abstract method MoleculesProgram.setup()\n\tThe method isDoubleBilayer() is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n\tThe method getLeaflet(double) is undefined for the type Box\n");
	}

	public static void main(String[] args) throws IOException {
		new IonScanner(args);
	}



	public static void scanWater(Box b) {
		throw new Error("Unresolved compilation problem: \n\tThe method getLeaflet(double) is undefined for the type Box\n");
	}

	public static int scanIons(Box b) {
		throw new Error("Unresolved compilation problem: \n\tThe method getLeaflet(double) is undefined for the type Box\n");
	}

	/**
	 * This method only calculates the number of cations and anions if it is called before it has been calculated.
	 * @param b
	 * @return
	 */
	public static int getImbalance(Box b) {
		// Because imbalance is static, the first result is reused for every later call, whichever
		// box is passed. Setting it back to null forces a rescan.
		if (IonScanner.imbalance == null) {scanIons(b);}
		// Auto-unboxing throws NullPointerException if imbalance is still null after the scan.
		return IonScanner.imbalance;
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type IonScanner must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
