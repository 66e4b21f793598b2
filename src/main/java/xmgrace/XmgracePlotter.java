package xmgrace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Writes an xmgrace (.agr) plot: a header of title and axis labels, then either rows given with
 * println or the data sets, each written as a block of its own.
 */
public class XmgracePlotter {

	/**
	 * The axis label of the deuterium order parameter.
	 */
	public static String Scd = "-S\\sCD\\N";

	String file;
	String title = "";
	String xAxis = "";
	String yAxis = "";
	ArrayList<XmgraceDataSet> sets = new ArrayList<XmgraceDataSet>();
	ArrayList<String> legends = new ArrayList<String>();
	PrintWriter rows;

	public XmgracePlotter(String file) {
		this.file = file;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setXAxis(String label) {
		xAxis = label;
	}

	public void setYAxis(String label) {
		yAxis = label;
	}

	PrintWriter open() throws IOException {
		PrintWriter out = new PrintWriter(new FileWriter(file));
		out.println("@    title \"" + title + "\"");
		out.println("@    xaxis  label \"" + xAxis + "\"");
		out.println("@    yaxis  label \"" + yAxis + "\"");
		return out;
	}

	/**
	 * Writes a row under the header; the file is written as rows come, until close.
	 */
	public void println(String row) {
		try {
			if (rows == null)
				rows = open();
			rows.println(row);
		} catch (IOException e) {
			System.out.println("Unable to write " + file + ": " + e.getMessage());
		}
	}

	public void close() {
		if (rows != null)
			rows.close();
		rows = null;
	}

	public void addDataSet(XmgraceDataSet set) {
		addDataSet(set, set.getLegend());
	}

	public void addDataSet(XmgraceDataSet set, String legend) {
		sets.add(set);
		legends.add(legend);
	}

	public void addDataSets(ArrayList<XmgraceDataSet> list) {
		for (XmgraceDataSet set : list)
			addDataSet(set);
	}

	public XmgraceDataSet getDataSet(int i) {
		return sets.get(i);
	}

	public void clearDataSets() {
		sets.clear();
		legends.clear();
	}

	/**
	 * Writes the whole file anew: the header and every data set.
	 */
	public void writeDataSets() {
		try (PrintWriter out = open()) {
			for (int i = 0; i < sets.size(); i++) {
				if (legends.get(i) != null)
					out.println("@    s" + i + " legend  \"" + legends.get(i) + "\"");
			}
			for (int i = 0; i < sets.size(); i++) {
				XmgraceDataSet set = sets.get(i);
				out.println("@target G0.S" + i);
				out.println("@type " + (set.useDY ? "xydy" : "xy"));
				for (int j = 0; j < set.size(); j++)
					out.println(set.getX(j) + " " + set.getY(j) + (set.useDY ? " " + set.getDY(j) : ""));
				out.println("&");
			}
		} catch (IOException e) {
			System.out.println("Unable to write " + file + ": " + e.getMessage());
		}
	}
}
