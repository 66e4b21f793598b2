package xmgrace;

import java.util.ArrayList;

/**
 * One data set of a plot: x, y and, where useDY is set, the error dy of each point.
 */
public class XmgraceDataSet {

	public boolean useDY = false;
	String legend;
	ArrayList<double[]> points = new ArrayList<double[]>();

	public XmgraceDataSet(String legend) {
		this.legend = legend;
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y, 0 });
	}

	public void add(double x, double y, double dy) {
		useDY = true;
		points.add(new double[] { x, y, dy });
	}

	public int size() {
		return points.size();
	}

	public double getX(int i) {
		return points.get(i)[0];
	}

	public double getY(int i) {
		return points.get(i)[1];
	}

	public double getDY(int i) {
		return points.get(i)[2];
	}

	public String getLegend() {
		return legend;
	}
}
