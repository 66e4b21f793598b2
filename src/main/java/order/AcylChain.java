package order;

import box.MembraneBox;

import histogram.Histogram;

import java.util.ArrayList;
import java.util.Arrays;

import lipids.LipidType;

import molecule.Lipid;

import vector.Vector;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgracePlotter;

/**
 * One tail of one lipid type: sums its order parameters per leaflet and slot over the frames it
 * is given.
 */
public abstract class AcylChain {

	MembraneBox b;
	LipidType lipidType;
	int chain;
	OrderParameters order;
	int lipidTypeIndex;
	double[][] average;
	double[][] avSquared;
	int[][] masterCounter;
	Vector up = new Vector(0, 0, 1);
	Vector down = new Vector(0, 0, -1);
	boolean useHistograms = false;
	Histogram[][] hist;

	public AcylChain(MembraneBox b, LipidType lipidType, int chain, OrderParameters order) {
		this.b = b;
		this.lipidType = lipidType;
		this.chain = chain;
		this.order = order;
		lipidTypeIndex = Arrays.asList(b.getLipidTypes()).indexOf(lipidType);
		setupAverages();
	}

	/**
	 * The chain kind of the lipid's force field.
	 */
	public static AcylChain newAcylChain(MembraneBox b, LipidType lipidType, int chain, OrderParameters order) {
		switch (lipidType.getForceField()) {
		case MARTINI:
			return new AcylChainMartini(b, lipidType, chain, order);
		case GROMOS:
			return new AcylChainGromos(b, lipidType, chain, order);
		default:
			return new AcylChainCharmm(b, lipidType, chain, order);
		}
	}

	public abstract void setupAverages();

	public abstract void getOrderParameters();

	/**
	 * The same computation over just these lipids.
	 */
	public void getOrderParameters(ArrayList<Lipid> lipids) {
		MembraneBox all = b;
		b = new MembraneBox(all, lipids);
		getOrderParameters();
		b = all;
	}

	/**
	 * The angle of the bond a - b to the normal of the leaflet, the way its tails point.
	 */
	public double getAngle(Vector a, Vector b, int leaflet) {
		return Vector.scalarProjection(this.b.getSeparation(a, b), leaflet % 2 == 0 ? down : up);
	}

	String getName() {
		return lipidType.getName() + chain + order.suffix;
	}

	/**
	 * The mean and standard deviation of each slot over the given leaflets' sums.
	 */
	XmgraceDataSet getDataSet(String legend, int... leaflets) {
		XmgraceDataSet set = new XmgraceDataSet(legend);
		for (int c = 0; c < average[0].length; c++) {
			double sum = 0, sumSq = 0;
			int n = 0;
			for (int l : leaflets) {
				sum += average[l][c];
				sumSq += avSquared[l][c];
				n += masterCounter[l][c];
			}
			double av = sum / n;
			set.add(c + 1, av, Math.sqrt(sumSq / n - av * av));
		}
		return set;
	}

	static XmgracePlotter plotter(String file) {
		XmgracePlotter out = new XmgracePlotter(file);
		out.setTitle("Deuterium Order Parameters");
		out.setXAxis("Carbon Number");
		out.setYAxis(XmgracePlotter.Scd);
		return out;
	}

	/**
	 * Writes this chain's running averages and standard deviations, a data set per leaflet.
	 */
	public void dump() {
		XmgracePlotter out = plotter(getName() + ".agr");
		for (int l = 0; l < average.length; l++)
			out.addDataSet(getDataSet("leaflet" + (l + 1), l));
		out.writeDataSets();
	}

	public static void dumpAverages(AcylChain[] chains) {
		dumpAverages(chains, new AcylChain[0]);
	}

	/**
	 * Writes order_averages.agr, each chain's values over all leaflets, and prints the mean of
	 * each chain.
	 */
	public static void dumpAverages(AcylChain[] chains, AcylChain[] control) {
		XmgracePlotter out = plotter("order_averages.agr");
		for (AcylChain[] list : new AcylChain[][] { chains, control }) {
			for (AcylChain c : list) {
				int[] leaflets = new int[c.average.length];
				for (int l = 0; l < leaflets.length; l++)
					leaflets[l] = l;
				XmgraceDataSet set = c.getDataSet(c.getName(), leaflets);
				out.addDataSet(set);
				double mean = 0;
				for (int i = 0; i < set.size(); i++)
					mean += set.getY(i) / set.size();
				System.out.println(c.getName() + ": average order parameter " + String.format("%.4f", mean));
			}
		}
		out.writeDataSets();
	}
}
