package programs;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

import xmgrace.XmgraceDataSet;
import xmgrace.XmgraceReader;

public class AverageDataSetsTest {

	File dir;
	String out;

	// writes a plot in the test's folder
	void plot(String name, String text) throws Exception {
		Files.writeString(new File(dir, name).toPath(), text);
	}

	// runs the program in its own process (it calls System.exit) and returns its exit status
	int run(String... args) throws Exception {
		ArrayList<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + "/bin/java");
		cmd.add("-cp");
		cmd.add(new File("../classes").getAbsolutePath());
		cmd.add("programs.AverageDataSets");
		for (String a : args)
			cmd.add(a);
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		out = new String(p.getInputStream().readAllBytes());
		return p.waitFor();
	}

	// two sets per file, the second with errors: each point is the mean over the three files
	@Test
	public void averagesThreeFiles() throws Exception {
		dir = new File("avg3");
		dir.mkdirs();
		for (int n = 1; n <= 3; n++)
			plot("run" + n + ".agr", "@    s0 legend  \"Upper\"\n@type xy\n0 " + n + "\n1 " + 2 * n
					+ "\n&\n@type xydy\n0 " + (10 + n) + " " + n + "\n1 " + (20 + n) + " " + 2 * n + "\n&\n");
		assertEquals(out, 0, run("-f", "run1.agr", "run2.agr", "run3.agr", "-o", "mean.agr"));
		ArrayList<XmgraceDataSet> s = XmgraceReader.readFile(new File(dir, "mean.agr"));
		assertEquals(2, s.size());
		assertEquals("Upper", s.get(0).getLegend());
		assertEquals(4, s.get(0).getY(1), 1e-9);
		assertEquals(12, s.get(1).getY(0), 1e-9);
		assertEquals(22, s.get(1).getY(1), 1e-9);
		assertEquals(4, s.get(1).getDY(1), 1e-9);
		// errors follow the first file: where its set has none, a later file's are left out
		plot("nody.agr", "@type xy\n0 1\n1 2\n&\n@type xy\n0 3\n1 4\n&\n");
		assertEquals(out, 0, run("-f", "nody.agr", "run2.agr", "-o", "mean2.agr"));
		s = XmgraceReader.readFile(new File(dir, "mean2.agr"));
		assertEquals(13, s.get(1).getY(1), 1e-9);
		assertFalse(s.get(1).useDY);
	}

	// files that differ in their number of sets end with the warning and status 1
	@Test
	public void mismatchExitsWithOne() throws Exception {
		dir = new File("avgbad");
		dir.mkdirs();
		plot("a.agr", "0 1\n&\n0 2\n&\n");
		plot("b.agr", "0 1\n&\n");
		assertEquals(out, 1, run("-f", "a.agr", "b.agr"));
		assertTrue(out, out.contains("Warning:  Mismatch in number of data sets"));
	}

	// sets A B C D: inner is the mean of B and C, outer of A and D, with their deviations
	@Test
	public void mergeCompartments() throws Exception {
		dir = new File("avgcomp");
		dir.mkdirs();
		plot("four.agr", "0 1\n1 2\n&\n0 4\n1 6\n&\n0 6\n1 10\n&\n0 3\n1 4\n&\n");
		assertEquals(out, 0, run("-f", "four.agr", "-merge", "-comp"));
		ArrayList<XmgraceDataSet> s = XmgraceReader.readFile(new File(dir, "average.agr"));
		assertEquals(8, s.get(0).getY(1), 1e-9);
		assertEquals(2, s.get(0).getDY(1), 1e-9);
		assertEquals(3, s.get(1).getY(1), 1e-9);
		assertEquals(1, s.get(1).getDY(1), 1e-9);
	}
}
