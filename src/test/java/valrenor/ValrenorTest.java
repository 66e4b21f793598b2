package valrenor;

import static org.junit.Assert.*;

import box.Box;

import io.MDScanner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import molecule.MoleculeGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValrenorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A complex's folder: a water box of side nm (conf.gro) and its topology (topol.top), which
	 * restrains each oxygen under POSRES as minim.mdp defines it.
	 */
	String complex(String name, double nm) throws Exception {
		File dir = tmp.newFolder(name);
		String side = "" + nm;
		new ProcessBuilder("gmx", "solvate", "-cs", "spc216.gro", "-box", side, side, side, "-o", "conf.gro").directory(dir)
				.redirectErrorStream(true).redirectOutput(new File(dir, "solvate.log")).start().waitFor();
		int atoms = Integer.parseInt(Files.readAllLines(new File(dir, "conf.gro").toPath()).get(1).trim());
		Files.writeString(new File(dir, "topol.top").toPath(), "#include \"oplsaa.ff/forcefield.itp\"\n"
				+ "#include \"oplsaa.ff/spce.itp\"\n#ifdef POSRES\n[ position_restraints ]\n1 1 1000 1000 1000\n#endif\n"
				+ "[ system ]\nwater\n[ molecules ]\nSOL " + atoms / 3 + "\n");
		return dir.getPath();
	}

	/** The minimised Potential Energy that mdrun's log reports. */
	static double logged(String dir) throws Exception {
		for (String s : Files.readAllLines(new File(dir, "em.log").toPath()))
			if (s.startsWith("Potential Energy"))
				return Double.parseDouble(s.split("=")[1].trim());
		return Double.NaN;
	}

	/** results.txt's rows after the header: radius, energy, angle, skew. */
	static double[][] results(DataStorage d) throws Exception {
		d.printResults();
		List<String> lines = Files.readAllLines(new File("results.txt").toPath());
		assertEquals("# Radius Energy Angle Skew", lines.get(0));
		double[][] rows = new double[lines.size() - 1][4];
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < 4; j++)
				rows[i][j] = Double.parseDouble(lines.get(i + 1).split(" ")[j]);
		return rows;
	}

	@Test
	public void minimisesEachComplexAndTabulatesTheLowestEnergyOfEachRadius() throws Exception {
		String[] dirs = { complex("a", 3.0), complex("b", 2.9), complex("c", 3.1) };
		DataStorage d = new DataStorage();
		d.addComplex(dirs[0], 1.0, 10, 1);
		d.addComplex(dirs[1], 1.0, 20, 2);
		d.addComplex(dirs[2], 2.0, 30, 3);
		for (int i = 0; i < d.size(); i++) {
			d.getComplex(i).minimise();
			d.getComplex(i).loadEnergies();
		}
		assertSame(d.getComplex(1), d.getComplex(dirs[1]));
		// water's LJ (SR) is repulsive overall, its Coulomb (SR) attractive
		assertTrue(d.getComplex(0).getLJ() > 0 && d.getComplex(0).getCoulomb() < 0);
		double a = logged(dirs[0]), b = logged(dirs[1]);
		assertNotEquals(a, b, 1);
		double[][] rows = results(d);
		assertEquals(2, rows.length);
		assertArrayEquals(a < b ? new double[] { 1, a, 10, 1 } : new double[] { 1, b, 20, 2 }, rows[0], 0.1);
		assertArrayEquals(new double[] { 2, logged(dirs[2]), 30, 3 }, rows[1], 0.1);
	}

	@Test
	public void aFailedRunGivesNoEnergyAndIsNotTaken() throws Exception {
		String dir = complex("a", 2.9);
		DataStorage d = new DataStorage();
		d.addComplex(dir, 1.0, 10, 1);
		d.addComplex("stored", 1.0, 20, 2);
		d.getComplex(1).setEnergy(-1, 0, 0);
		Complex c = d.getComplex(0);
		// a good run's em.edr stays behind when the next run's grompp finds no topology
		c.minimise();
		new File(dir, "topol.top").delete();
		c.minimise();
		c.loadEnergies();
		assertTrue(Double.isNaN(c.getETot()));
		assertArrayEquals(new double[] { 1, -1, 20, 2 }, results(d)[0], 0);
	}

	@Test
	public void splitsAStructureIntoWholeMonomers() throws Exception {
		Box b = new MDScanner(new File(complex("a", 2.9), "conf.gro")).getBox();
		// 792 waters into groups of 5: 158 groups, the 2 left over dropped
		Complex c = new Complex(b, 5, "a");
		assertEquals(158, c.monomers.length);
		for (MoleculeGroup g : c.monomers)
			assertNotNull(g);
	}
}
