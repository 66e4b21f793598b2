/*
 * Reads xmgrace .agr data sets and averages them. With more than one input file, the files must
 * hold the same number of sets with matching row counts, and each set is averaged point by point
 * across files (x, y and, where the first file's set has them, dy) and written to outFile. With a
 * single file, each set's mean y, mean dy and spread of y are printed, optionally within a
 * start/end time window. The -merge option then writes average.agr with one set averaged across
 * sets, and -comp splits that into inner and outer leaflet averages.
 */
package programs;

import arguments.ArgumentsScanner;

import java.io.File;
import java.util.ArrayList;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgracePlotter;
import xmgrace.XmgraceReader;

/**<p>
 * Generate the average and standard deviation of data sets in a .agr (xmgrace) plot.
 * A series of .agr plots can also be specified, with either an averaged data set created or, if
 * plot files are split into inner and outer leaflet data sets, two averaged data sets are created.
 * </p>
 */
public class AverageDataSets extends ArgumentsScanner {
	
	boolean mergeDataSets = false;
	boolean averageCompartments = false;
	boolean useDY = true;
	
	/**
	 * -merge is matched as a substring and -comp as a whole-argument regex; neither takes a value,
	 * so i comes back unchanged.
	 */
	public int localArgs(String[] args, int i) {
		if (args[i].contains("-merge")) 
			mergeDataSets = true;
		else if (args[i].matches("-comp")) 
			averageCompartments = true;
		
		return i;
	}

	public void localSummary() {
		printArg("Merge Data Sets:", "-merge", mergeDataSets);
		printArg("Average compartments:", "-comp", averageCompartments);
	}

	public AverageDataSets(String[] args) {
		loadBox = false; // no box is needed for plot files
		
		outFile = new File("average.agr"); // default out file name
		super.scanArguments(args);

		System.out.println("INPUT: " + inputFiles.size());
		
		if (inputFiles.size()>1) {
			// take average of multiple files
			ArrayList<XmgraceDataSet>[] data = new ArrayList[inputFiles.size()]; 
			for (int i=0;i<inputFiles.size();i++) 
				data[i] = XmgraceReader.readFile(inputFiles.get(i));
			
			// Every file is checked against the first because all the accumulation arrays below
			// are sized from file 0.
			for (int x=1;x<data.length;x++) {
				if (data[x].size() != data[0].size()) {
					System.out.println("Warning:  Mismatch in number of data sets detected in each input file.  We can't possibly go on...");
					System.exit(1);
				}
				for (int i=0;i<data[x].size();i++) {
					if (data[x].get(i).size() != data[0].get(i).size()) {
						System.out.println("Warning:  Mismatch in number of rows detected in each input file.  We can't possibly go on...");
						System.exit(1);
					}
				}
			}
			
			// initialise arrays
			double[][] x = new double[data[0].size()][];
			double[][] y = new double[data[0].size()][];
			double[][] dy = new double[data[0].size()][];

			for (int i=0;i<data[0].size();i++) {
				x[i] = new double[data[0].get(i).size()];
				y[i] = new double[data[0].get(i).size()];
				if (data[0].get(i).useDY)
					dy[i] = new double[data[0].get(i).size()];
			}
			
			
			// create averages
			for (int i=0;i<inputFiles.size();i++) {
				for (int j=0;j<data[i].size();j++) {
					for (int k=0;k<data[i].get(j).size();k++) {
						x[j][k] += data[i].get(j).getX(k);
						y[j][k] += data[i].get(j).getY(k);
						if (data[0].get(j).useDY)
							dy[j][k] +=  data[i].get(j).getDY(k);
					}
				}
			}
			
			// divide by number of files
			for (int j=0;j<data[0].size();j++) {
				for (int k=0;k<data[0].get(j).size();k++) {
					x[j][k] /= inputFiles.size();
					y[j][k] /= inputFiles.size();
					if (data[0].get(j).useDY)
						dy[j][k] /= inputFiles.size();
				}
			}
			
			ArrayList<XmgraceDataSet> newData = new ArrayList<XmgraceDataSet>();
			
			for (int j=0;j<data[0].size();j++) {
				// Each averaged set takes its legend from the first file.
				newData.add( new XmgraceDataSet(data[0].get(j).getLegend()) );
				for (int k=0;k<data[0].get(j).size();k++) {
					if (data[0].get(j).useDY)
						newData.get(j).add(x[j][k], y[j][k], dy[j][k]);
					else
						newData.get(j).add(x[j][k], y[j][k]);
				}
			}
			
			// write
			XmgracePlotter out = new XmgracePlotter( outFile.getAbsolutePath() );
			out.addDataSets(newData);
			out.writeDataSets();
			out.close();
			System.out.println("Written " + outFile.getName());
		}
		else {
			// single file averages
			ArrayList<XmgraceDataSet> data = XmgraceReader.readFile(inFile);

			// Go through each data set and generate average
			System.out.println(data.size() + " data sets detected with " + data.get(0).size() + " rows" );

			double totalAv = 0;
			double totalStdDev = 0;

			for (int n=0; n < data.size(); n++) {
				double av = 0;
				double avSq = 0;

				double stdDev = 0;

				int counts = 0;
				
				for (int i=0;i<data.get(n).size();i++) {
					// A point is kept when x is at least startTime (if set) and at most endTime
					// (if set); with start 10 and end 50, x from 10 to 50 inclusive is used.
					if (useStartTime || useEndTime) {
						boolean useValue = true;
						if (useStartTime) {
							if (data.get(n).getX(i) < startTime) useValue = false;
							else if (useEndTime) {
								if (data.get(n).getX(i) > endTime) useValue = false;
							}	
						}
						else if (useEndTime) {
							if (data.get(n).getX(i) > endTime) useValue = false;
						}
						
						if (useValue) {
							av += data.get(n).getY(i);
							avSq += data.get(n).getY(i)*data.get(n).getY(i);
							// This accumulates the plotted dy values, so after division it is
							// their mean, not a spread.
							if (data.get(n).useDY)
								stdDev += data.get(n).getDY(i);
							counts++;
						}
					}
					else {
						av += data.get(n).getY(i);
						avSq += data.get(n).getY(i)*data.get(n).getY(i);
						if (data.get(n).useDY)
							stdDev += data.get(n).getDY(i);
						counts++;
					}

				}
				String legend;
				if (data.get(n).getLegend() == null)
					legend = "DataSet: " + (n+1);
				else
					legend = data.get(n).getLegend();

				System.out.println(legend);
				// If the window excludes every point, counts is 0 and these divisions give NaN.
				av /=counts;
				System.out.println("Average: " + String.format("%.3f",av));


				stdDev /=counts;
				System.out.println("Std Dev: " + String.format("%.3f",stdDev));

				// Population standard deviation from E[y²] − E[y]²; for y values 1 and 3 this is
				// √(5 − 4) = 1.
				double stdDev2 = Math.sqrt(avSq/counts - av*av);
				System.out.println("Std Dev (from graph variations): " + String.format("%.3f",stdDev2));
				totalAv += av;
				totalStdDev += stdDev2;
			}
			// Unweighted means over sets, regardless of how many points each set contributed.
			totalAv /= data.size();
			totalStdDev /= data.size();

			System.out.println("=-=-=-=\nTotal average: " + String.format("%.3f",totalAv ) + "    StdDev (from var): " + String.format("%.3f",totalStdDev));


			if (mergeDataSets && !averageCompartments) {
				XmgracePlotter out = new XmgracePlotter("average.agr");
				XmgraceDataSet dataSet = new XmgraceDataSet("Average");
				dataSet.useDY = true;

				double[] y, ySq;
				// Sized from the first set's rows, so no set may have more rows than it.
				y = new double[data.get(0).size()];
				ySq = new double[data.get(0).size()];
				for (int i=0;i<data.size();i++) {
					for (int j=0;j<data.get(i).size();j++) {
						y[j] += data.get(i).getY(j);
						ySq[j] += data.get(i).getY(j)*data.get(i).getY(j);
					}
				}

				for (int i=0;i<y.length;i++) {
					y[i]/=data.size();
					ySq[i]/=data.size();
					// Spread is taken across sets at each point; for y values 2 and 4 this gives a
					// mean of 3 and √(10 − 9) = 1.
					double stdDev = Math.sqrt(ySq[i] - y[i]*y[i]);
					dataSet.add(data.get(0).getX(i), y[i],stdDev);
				}

				out.addDataSet(dataSet);
				out.writeDataSets();
				out.close();
			}

			if (mergeDataSets && averageCompartments) {

				// Assume data sets are up top down, A, B, C, D
				// Also assumes the same number of data points in each data set

				XmgracePlotter out = new XmgracePlotter("average.agr");
				XmgraceDataSet dataSetInner = new XmgraceDataSet("Inner Average");
				XmgraceDataSet dataSetOuter = new XmgraceDataSet("Outer Average");
				boolean usePlotDY = false;
				if (data.get(0).useDY)
					usePlotDY = true;

				dataSetInner.useDY = true;
				dataSetOuter.useDY = true;
				double[] yInner, yOuter, yStdDevInner, yStdDevOuter, ySqInner, ySqOuter;
				yInner = new double[data.get(0).size()];
				yOuter = new double[data.get(0).size()];
				yStdDevInner = new double[data.get(0).size()];
				yStdDevOuter = new double[data.get(0).size()];
				ySqInner = new double[data.get(0).size()];
				ySqOuter = new double[data.get(0).size()];

				for (int i=0;i<data.size();i++) {
					for (int j=0;j<data.get(i).size();j++) {
						// Sets 1 and 2 go to the inner average and every other set goes to the
						// outer average.
						if (i==1 || i==2) { // assume compartments are outer AD, inner BC (0,1,2,3 i.e. ABCD)
							yInner[j] += data.get(i).getY(j);
							if (usePlotDY)
								yStdDevInner[j] += data.get(i).getDY(j);
							else
								ySqInner[j] += data.get(i).getY(j)*data.get(i).getY(j);
						}
						else {
							yOuter[j] += data.get(i).getY(j);
							if (usePlotDY)
								yStdDevOuter[j] += data.get(i).getDY(j); 
							else
								ySqOuter[j] += data.get(i).getY(j)*data.get(i).getY(j);
						}
					}
				}

				for (int i=0;i<yInner.length;i++) {
					// Each leaflet's sum is halved, matching two sets per leaflet in the four-set
					// A–D layout.
					yInner[i]/=2;
					yOuter[i]/=2;

					// When the first set has dy, the error bar is the mean of the two dy values;
					// otherwise it is the spread of the two y values.
					if (usePlotDY) {
						yStdDevInner[i]/=2;
						yStdDevOuter[i]/=2;
						
						dataSetInner.add(data.get(0).getX(i), yInner[i],yStdDevInner[i]);
						dataSetOuter.add(data.get(0).getX(i), yOuter[i], yStdDevOuter[i]);
					}
					else {
						ySqInner[i]/=2;
						ySqOuter[i]/=2;
						// std dev calculated from data
						double stdDevInner = Math.sqrt(ySqInner[i] - yInner[i]*yInner[i]);
						dataSetInner.add(data.get(0).getX(i), yInner[i],stdDevInner);

						double stdDevOuter = Math.sqrt(ySqOuter[i] - yOuter[i]*yOuter[i]);
						dataSetOuter.add(data.get(0).getX(i), yOuter[i], stdDevOuter);
					}
				}

				out.addDataSet(dataSetInner);
				out.addDataSet(dataSetOuter);
				out.writeDataSets();

				out.close();
			}

		}
		// Runs after either branch, whether one file or several were processed.
		terminate();
	}
	
	
	public static void main(String[] args) {
	
		new AverageDataSets(args);
	
	}

	/**
	 * Has no body: all work is done in the constructor.
	 */
	@Override
	protected void setup() {
		
	}



}
