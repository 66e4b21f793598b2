package xmgrace;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the data sets of an xmgrace .agr plot or a GROMACS .xvg file.
 */
public class XmgraceReader {

	static Pattern legendLine = Pattern.compile("@\\s*s(\\d+)\\s+legend\\s+\"(.*)\"");

	/**
	 * Each block of rows (ended by '&') gives one set per y column, or one set with DY where its
	 * type is xydy; "@ sN legend" names set N.
	 */
	public static ArrayList<XmgraceDataSet> readFile(File file) {
		ArrayList<XmgraceDataSet> sets = new ArrayList<XmgraceDataSet>();
		HashMap<Integer, String> legends = new HashMap<Integer, String>();
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			String s;
			boolean xydy = false;
			int first = -1; // the block's first set, -1 before its first row
			while ((s = in.readLine()) != null) {
				s = s.trim();
				Matcher m = legendLine.matcher(s);
				if (m.matches())
					legends.put(Integer.parseInt(m.group(1)), m.group(2));
				else if (s.toLowerCase().startsWith("@type"))
					xydy = s.toLowerCase().contains("xydy");
				else if (s.startsWith("&"))
					first = -1;
				else if (!s.isEmpty() && !s.startsWith("@") && !s.startsWith("#")) {
					String[] words = s.split("\\s+");
					double x = Double.parseDouble(words[0]);
					int columns = xydy ? 1 : words.length - 1;
					if (first < 0) {
						first = sets.size();
						for (int c = 0; c < columns; c++)
							sets.add(new XmgraceDataSet(null));
					}
					for (int c = 0; c < columns; c++) {
						if (xydy)
							sets.get(first).add(x, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
						else
							sets.get(first + c).add(x, Double.parseDouble(words[c + 1]));
					}
				}
			}
		} catch (IOException e) {
			System.out.println("Unable to read " + file + ": " + e.getMessage());
		}
		for (int i = 0; i < sets.size(); i++)
			sets.get(i).legend = legends.get(i);
		return sets;
	}
}
