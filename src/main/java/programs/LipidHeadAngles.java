/*
 * Writes per-leaflet histograms and their compartment pools to plotters. dump clears both
 * plotters, sends each leaflet histogram to the leaflet plotter, pools the leaflets into inner and
 * outer histograms for the compartment plotter, and writes both.
 */
package programs;

import arguments.ArgumentsScanner;

import histogram.Histogram;

import vector.Vector;

import xmgrace.XmgracePlotter;

public class LipidHeadAngles extends ArgumentsScanner {

	int[][] atom1;
	int[][] atom2;

	Vector zUnit;

	String a1;
	String a2;

	Histogram[] hist;
	XmgracePlotter leaflet;
	XmgracePlotter compartment;
	XmgracePlotter membrane;


	public LipidHeadAngles(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe type LipidHeadAngles must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tThe method size() is undefined for the type Molecule\n");
	}

	public void dump() {

		// Clearing first lets dump run again without piling up data sets from earlier calls.
		leaflet.clearDataSets();
		compartment.clearDataSets();

		for (int l=0;l<hist.length;l++) {
			// Labels are one-based: hist[0] becomes leaflet1.
			leaflet.addDataSet(hist[l].getDataSet(),"leaflet" + (l+1));
		}

		//==Generate the histogram for the compartment
		Histogram inner = new Histogram(180,-90,90);
		Histogram outer = new Histogram(180,-90,90);

		for (int l=0;l<hist.length;l++) {
			// Leaflets at indices 1 and 2 pool into inner and every other index into outer; with
			// four leaflets, 0 and 3 are outer.
			if (l == 1 || l == 2) {inner.add(hist[l]);} else {outer.add(hist[l]);}
		}

		compartment.addDataSet(inner.getDataSet(),"inner");
		compartment.addDataSet(outer.getDataSet(),"outer");

		compartment.writeDataSets();
		leaflet.writeDataSets();
	}

	public static void main(String[] args) {
		new LipidHeadAngles(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type LipidHeadAngles must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
