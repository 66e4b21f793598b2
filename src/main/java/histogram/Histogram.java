package histogram;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgracePlotter;

/**
 * Counts values in equal bins between min and max; values outside are left out.
 */
public class Histogram {

	double min, max;
	int[] counts;

	public Histogram(int bins, double min, double max) {
		this.min = min;
		this.max = max;
		counts = new int[bins];
	}

	public void add(double value) {
		if (value < min || value > max)
			return;
		// max itself goes to the last bin
		int bin = Math.min((int) ((value - min) / (max - min) * counts.length), counts.length - 1);
		counts[bin]++;
	}

	public void add(Histogram h) {
		for (int i = 0; i < counts.length; i++)
			counts[i] += h.counts[i];
	}

	/**
	 * The count of each bin at the bin's centre.
	 */
	public XmgraceDataSet getDataSet() {
		XmgraceDataSet set = new XmgraceDataSet(null);
		double width = (max - min) / counts.length;
		for (int i = 0; i < counts.length; i++)
			set.add(min + (i + 0.5) * width, counts[i]);
		return set;
	}

	public void dump(XmgracePlotter out) {
		out.addDataSet(getDataSet());
		out.writeDataSets();
	}
}
