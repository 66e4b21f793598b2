/*
 * Writes inner and outer averages as time series. For each row, dump combines the sums in average
 * with the counts in counter, adds two points at the box time to the plotter, and then writes all
 * data sets.
 */
package programs;

import arguments.ArgumentsScanner;

import histogram.Histogram;

import xmgrace.XmgracePlotter;

public class LipidThickness extends ArgumentsScanner {

	static int z = 2;		//Angstroms default 2 How much will be taken from the midplane

	double[][] average;
	int[][] counter;

	XmgracePlotter out;

	int outputFreq;
	Histogram[][] hist;

	public LipidThickness(String[] args) {
		throw new Error("Unresolved compilation problems: \n\tThe type LipidThickness must implement the inherited abstract method MoleculesProgram.setup()\n\tindex cannot be resolved\n\tindex cannot be resolved\n\tphosphorousAtomType cannot be resolved or is not a field\n\tindex cannot be resolved to a variable\n");
	}

	public void dump() {
		for (int i=0;i<average.length;i++) {
			// Columns 1 and 2 form inner and columns 0 and 3 form outer, each as summed values
			// over summed counts; for example, sums 40 and 44 with counts 2 and 2 give 21. Zero
			// counts on both sides give NaN or infinity.
			double innerAv = (average[i][1]+average[i][2])/(counter[i][1]+counter[i][2]);
			double outerAv = (average[i][0]+average[i][3])/(counter[i][0]+counter[i][3]);

			// Row i uses data set 2i for inner and 2i+1 for outer, so the plotter needs twice as
			// many sets as there are rows.
			out.getDataSet(i*2).add(b.getTime(), innerAv);
			out.getDataSet((i*2)+1).add(b.getTime(), outerAv);
		}
		out.writeDataSets();
	}

	public static void main(String[] args) {
		new LipidThickness(args);
	}

	@Override
	protected void setup() {
		throw new Error("Unresolved compilation problem: \n\tThe type LipidThickness must implement the inherited abstract method MoleculesProgram.setup()\n");
	}
}
