/*
 * Checks that XmgraceReader turns a GROMACS energy file into one data set per y column, with
 * legends taken from the "@ sN legend" lines, and that a file written by XmgracePlotter reads back
 * with the same points, errors and legends. The first test writes its input by hand; the second
 * writes through the plotter, then reads the result.
 */
package xmgrace;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

public class XmgraceReaderTest {

	// a GROMACS .xvg: one set per y column, legends from "@ sN legend"
	@Test
	public void readsXvgColumns() throws Exception {
		File f = new File("energy.xvg");
		// The "-2.07e+02" value checks that exponent notation parses, to -207.
		Files.writeString(f.toPath(), "# gmx energy\n@    title \"GROMACS Energies\"\n@TYPE xy\n@ legend on\n"
				+ "@ s0 legend \"Potential\"\n@ s1 legend \"LJ (SR)\"\n    0.000000  -5033.770508  2056.780762\n"
				+ "    1.000000  -5095.074219  -2.07e+02\n");
		ArrayList<XmgraceDataSet> s = XmgraceReader.readFile(f);
		assertEquals(2, s.size());
		assertEquals("Potential", s.get(0).getLegend());
		assertEquals("LJ (SR)", s.get(1).getLegend());
		assertEquals(-5095.074219, s.get(0).getY(1), 1e-9);
		assertEquals(-207, s.get(1).getY(1), 1e-9);
		// The third column became a second set rather than an error column.
		assertFalse(s.get(1).useDY);
	}

	// what the plotter writes reads back, errors and legends included
	@Test
	public void plotterRoundTrip() {
		XmgraceDataSet a = new XmgraceDataSet("A");
		a.add(0.5, 1);
		// Set b has no legend of its own; the "B" read back comes from addDataSet's second
		// argument.
		XmgraceDataSet b = new XmgraceDataSet(null);
		b.add(0.5, 2, 0.25);
		b.add(1.5, 3, 0.75);
		XmgracePlotter p = new XmgracePlotter("trip.agr");
		p.addDataSet(a);
		p.addDataSet(b, "B");
		p.writeDataSets();
		ArrayList<XmgraceDataSet> s = XmgraceReader.readFile(new File("trip.agr"));
		assertEquals(2, s.size());
		assertEquals("B", s.get(1).getLegend());
		assertFalse(s.get(0).useDY);
		// Only b was given dy values, so only it reads back with errors.
		assertTrue(s.get(1).useDY);
		assertEquals(1.5, s.get(1).getX(1), 1e-9);
		assertEquals(0.75, s.get(1).getDY(1), 1e-9);
	}
}
