/*
 * Base for chain analysers that pool bond-angle histograms. The constructor stores its inputs and
 * immediately starts a thread running the subclass's generateAtomTypeIndices, which is expected to
 * fill atomTypes and atomIndices; join() waits for that thread when no order thread is set.
 * Subclasses accumulate per-carbon sums in average, avSquared and masterCounter, dump() writes
 * each carbon's mean and standard deviation to an xmgrace file, and dumpAverages pools histograms
 * 0 and 1 of many chains into control and non-control sets.
 */
package order;

import box.Box;

import forcefields.ForceField;

import histogram.Histogram;

import molecule.MoleculeIndexer;

import vector.Vector;

import xmgrace.XmgracePlotter;

public abstract class AcylChain_Histograms {

	Box b;
	String resName;
	protected int chain;
	public int length;
	/**
	 * atomTypes[i][j] names an atom type; generateIndices fills atomIndices[i][j] with the indices
	 * found for that type.
	 */
	String[][] atomTypes;
	int[][][] atomIndices;
	/**
	 * Per-carbon sample count, sum and sum of squares; dump() derives mean and standard deviation
	 * from these three arrays.
	 */
	int[] masterCounter;
	double[] average;
	double[] avSquared;
	ForceField ff;
	OrderParameters order;
	Thread opThread;
	Thread setupThread;
	XmgracePlotter out;
	
	/**
	 * Appended to the output file name; setSuffix and setControl both overwrite it.
	 */
	protected String suffix = "";
	public boolean isUnsat = false;
	public boolean isControl = false;
	
	/**
	 * Histogram to use when getting bond angles. Average values from 0 to 180 degrees.
	 */
	Histogram[] hist;
	
	
	public AcylChain_Histograms(Box b, String resName, int chain,
			ForceField ff, OrderParameters order) {
		this.b = b;
		this.resName = resName;
		this.chain = chain;
		this.ff = ff;
		this.order = order;
	
		// The thread starts inside this constructor, so generateAtomTypeIndices can run while the
		// subclass constructor is still executing; callers should join() before reading atomTypes
		// or atomIndices.
		setupThread = new Thread() {
			public void run() {
				generateAtomTypeIndices();
			}
		};
		setupThread.start();
	}
	
	public abstract void generateAtomTypeIndices();
	
	/**
	 * atomIndices must already be allocated with the same outer shape as atomTypes; each cell is
	 * replaced by the result of indexAtomType for its type, filtered through lipidAtoms.
	 */
	public void generateIndices(int[] lipidAtoms) {
		for(int i = 0; i < atomIndices.length; i++) {
			for(int j = 0; j < atomIndices[i].length; j++) {
				atomIndices[i][j] = MoleculeIndexer.indexAtomType(b, atomTypes[i][j], resName, lipidAtoms);
			}	
		}
	}
	
	public abstract void getOrderParameters();
	
	/**
	 * Projects the separation between the two positions onto the fixed +z axis, whatever the
	 * leaflet.
	 */
	public double getAngle(Vector carbon, Vector hydrogen) {
		return Vector.scalarProjection(b.getSeparation(hydrogen, carbon), new Vector(0, 0, 1));
	}
	
	public void dump() {
		// For example resName "POPC", chain 1 and suffix "_control" give "POPC1_control.agr".
		out = new XmgracePlotter(resName + chain + suffix + ".agr");
		out.setTitle("Deuterium Order Parameters");
		out.setXAxis("Carbon Number");
		out.setYAxis(XmgracePlotter.Scd);
		for(int i = 0; i < average.length; i++) {
			// Mean is sum over count, and the standard deviation is the square root of E[x²] -
			// E[x]²: values 0.2 and 0.4 give 0.6/2 = 0.3 and sqrt(0.2/2 - 0.09) = 0.1. A carbon
			// with no samples divides 0.0 by 0 and prints NaN.
			double av = average[i]/masterCounter[i];
			double stdDev = Math.sqrt((avSquared[i] / masterCounter[i]) - (av * av));
			// Rows are numbered from 1, so slot 0 is printed as carbon 1.
			out.println((i + 1) + " " + 
					av + " " + 
					stdDev);
		}			
		out.close();
	}
	
	/**
	 * Each chain must hold at least two histograms; index 0 is pooled into the c5 files and index
	 * 1 into the c14 files, split by isControl.
	 */
	public static void dumpAverages(AcylChain_Histograms[] chains) {
		// 90 bins over 0 to 180 degrees, so each bin spans 2 degrees.
		Histogram c5 = new Histogram(90, 0.0, 180.0); 
		Histogram c5_control = new Histogram(90, 0.0, 180.0);
		Histogram c14 = new Histogram(90, 0.0, 180.0);
		Histogram c14_control = new Histogram(90, 0.0, 180.0);
		
		for(int i = 0; i < chains.length; i++) {
			if(chains[i].isControl) {
				c5_control.add(chains[i].getHist(0));
				c14_control.add(chains[i].getHist(1));
			} else {
				c5.add(chains[i].getHist(0));
				c14.add(chains[i].getHist(1));
			}
		}
		
		c5.dump(new XmgracePlotter("c5.agr"));
		c14.dump(new XmgracePlotter("c14.agr"));
		c5_control.dump(new XmgracePlotter("c5_control.agr"));
		c14_control.dump(new XmgracePlotter("c14_control.agr"));
		
	}

	public Histogram getHist(int i) {
		return hist[i];
	}
	
	/**
	 * When opThread is set only that thread is awaited, not the setup thread; an interrupt prints
	 * a message and returns without waiting further.
	 */
	public void join() {
		try {
			if(opThread != null) {
				if(opThread.isAlive()) {
					opThread.join();
				}
			} else if(setupThread != null && setupThread.isAlive()){
				setupThread.join();
			}
			
		} catch (InterruptedException e) {
			System.out.println("Interrupted Exception thrown");
		}
	}
	
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	
	public void printAtomTypes() {
		for(int i = 0; i < atomTypes.length; i++) {
			for(int j = 0; j < atomTypes[i].length; j++) {
				System.out.print(atomTypes[i][j] + " ");
			}
			System.out.println();
		}
	}
	
	public void printAtomIndices() {
		for(int i = 0; i < atomTypes.length; i++) {
			for(int j = 0; j < atomTypes[i].length; j++) {
				System.out.println(atomTypes[i][j]);
				for(int k = 0; k < atomIndices[i][j].length; k++) {
					System.out.print(atomIndices[i][j][k] + " ");
				}
				System.out.println();
			}
		}
	}
	
	/**
	 * Keeps the file suffix in step with the control flag, discarding any suffix given earlier
	 * through setSuffix.
	 */
	public void setControl(boolean control) {
		if(control) {
			isControl = true;
			suffix = "_control";
		} else {
			isControl = false;
			suffix = "";
		}
	}
}
