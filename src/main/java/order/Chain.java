package order;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgracePlotter;

/**
 * One lipid tail as gmx order sees it: its index groups, gmx's output and the values read back.
 */
public class Chain {

	String resName;
	String[] atomTypes;
	boolean unsat;
	int number;
	int tail;
	String outputPath;
	boolean control;
	// -2: no row counter reaches it, nor the row after it
	int replaceIndex = -2;
	TreeMap<Integer, Double> values = new TreeMap<Integer, Double>();

	public Chain(String resName, String[] atomTypes, boolean unsat, int number, int tail, String outputPath, boolean control) {
		this.resName = resName;
		this.atomTypes = atomTypes;
		this.unsat = unsat;
		this.number = number;
		this.tail = tail;
		this.outputPath = outputPath;
		this.control = control;
	}

	public String getResname() {
		return resName;
	}

	public String[] getOrderAtomTypes() {
		return atomTypes;
	}

	public boolean isUnsat() {
		return unsat;
	}

	public boolean isControl() {
		return control;
	}

	String getBaseName() {
		return new File(outputPath, resName + tail + (unsat ? "_unsat" : "") + (control ? "_control" : "")).getPath();
	}

	public String getIndexName() {
		return getBaseName() + ".ndx";
	}

	public String getXVGName() {
		return getBaseName() + ".xvg";
	}

	public void setReplaceIndex(int replaceIndex) {
		this.replaceIndex = replaceIndex;
	}

	public int getReplaceIndex() {
		return replaceIndex;
	}

	/**
	 * Rows come from this chain's gmx run and, at its double bond, from the double bond's run.
	 */
	public synchronized void addOrderValue(int row, double value) {
		values.put(row, value);
	}

	/**
	 * Writes the values, by row, to the chain's _order.agr; x is gmx's row number, 1 for the
	 * tail's second carbon. A double bond's run has none: they are in its saturated chain.
	 */
	public synchronized void printOrder() throws IOException {
		if (unsat)
			return;
		XmgraceDataSet set = new XmgraceDataSet(resName + " tail " + tail);
		for (Map.Entry<Integer, Double> e : values.entrySet())
			set.add(e.getKey() + 1, e.getValue());
		XmgracePlotter out = new XmgracePlotter(getBaseName() + "_order.agr");
		out.setTitle("Order Parameters");
		out.setXAxis("Atom");
		out.setYAxis(XmgracePlotter.Scd);
		out.addDataSet(set);
		out.writeDataSets();
		System.out.println("Written " + getBaseName() + "_order.agr");
	}
}
