/*
 * Runs the structure programs on two small GRO texts written to the working directory: a CHARMM
 * water-and-ions frame and a Martini polarisable-water frame. Each output is read back with
 * PDBScanner and compared by residue:atom names, coordinates, box size and time. Two further tests
 * check MoleculeIndexer's counts of molecules and ions and Box's periodic separation.
 */
package programs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import box.Box;

import io.PDBScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import molecule.MoleculeIndexer;

import org.junit.Test;

import vector.Vector;

public class StructureProgramsTest {

	/**
	 * The title carries t= 12.5, which Editconf2 must keep; there are 6 atoms in nanometres and a
	 * 3 nm cubic box.
	 */
	static final String CHARMM = "charmm water and ions t= 12.5\n6\n"
			+ "    1TIP3   OH2    1   1.000   1.000   1.000\n"
			+ "    1TIP3    H1    2   1.096   1.000   1.000\n"
			+ "    1TIP3    H2    3   0.976   1.093   1.000\n"
			+ "    2CLA    CLA    4   0.500   0.500   0.500\n"
			+ "    3POT    POT    5   2.500   2.500   2.500\n"
			+ "    4DPPC    H1    6   1.500   1.500   2.900\n"
			+ "   3.00000   3.00000   3.00000\n";

	/**
	 * There are nine atoms: two PW waters of W, WP and WM sites each, one NA+ and one CL-, in a 4
	 * nm cubic box.
	 */
	static final String MARTINI = "martini water\n9\n"
			+ "    1DPPC   PO4    1   1.000   1.000   2.600\n"
			+ "    2PW       W    2   2.000   2.000   2.000\n"
			+ "    2PW      WP    3   2.100   2.000   2.000\n"
			+ "    2PW      WM    4   1.900   2.000   2.000\n"
			+ "    3PW       W    5   2.500   2.500   2.500\n"
			+ "    3PW      WP    6   2.600   2.500   2.500\n"
			+ "    3PW      WM    7   2.400   2.500   2.500\n"
			+ "    4ION    NA+    8   0.500   0.500   0.500\n"
			+ "    5ION    CL-    9   0.700   0.700   0.700\n"
			+ "   4.00000   4.00000   4.00000\n";

	static String write(String name, String text) throws IOException {
		Files.writeString(new File(name).toPath(), text);
		return name;
	}

	/**
	 * Gives resName:atomType for each atom in order, separated by spaces.
	 */
	static String names(Box b) {
		String s = "";
		for (int i = 0; i < b.noOfAtoms(); i++)
			s += b.getAtom(i).getResName() + ":" + b.getAtom(i).getAtomType() + " ";
		return s.trim();
	}

	@Test
	public void gro2pdbKeepsAtomsResiduesAndBoxInAngstroms() throws IOException {
		new Gro2PDB(new String[] { "-f", write("charmm.gro", CHARMM), "-o", "charmm.pdb" });
		Box pdb = PDBScanner.scanAsMolecules(new File("charmm.pdb"));
		assertEquals(names(PDBScanner.scanAsAtoms(new File("charmm.gro"))), names(pdb));
		// The four residues are TIP3, CLA, POT and DPPC.
		assertEquals(4, pdb.getMoleculeArray().length);
		// Atom 2 is H2 at x 0.976 nm, which is 9.76 Angstroms; the box z of 3 nm becomes 30.
		assertEquals(9.76, pdb.getAtom(2).getR().x, 1e-9);
		assertEquals(30, pdb.getDimensions().z, 1e-9);
	}

	@Test
	public void editconf2RenamesCharmmToGromacs() throws IOException {
		new Editconf2(new String[] { "-f", write("charmm.gro", CHARMM), "-o", "gromacs.gro" });
		Box b = PDBScanner.scanAsAtoms(new File("gromacs.gro"));
		// TIP3 becomes SOL, OH2 becomes OW, H1/H2 become HW1/HW2, CLA becomes CL and POT becomes
		// K, while DPPC:H1 stays unchanged.
		assertEquals("SOL:OW SOL:HW1 SOL:HW2 CL:CL K:K DPPC:H1", names(b));
		assertEquals(12.5, b.getTime(), 1e-9);
	}

	@Test
	public void convertWaterDropsPolarisableSitesAndIons() throws IOException {
		new ConvertWater(new String[] { "-f", write("martini.gro", MARTINI), "-o", "converted.gro" });
		// The WP and WM sites and both ions are gone, leaving one W per water.
		assertEquals("DPPC:PO4 W:W W:W", names(PDBScanner.scanAsAtoms(new File("converted.gro"))));
	}

	@Test
	public void insertMoleculeWritesTheBoxWithTheMolecule() throws IOException {
		new InsertMolecule(new String[] { "-f", write("charmm.gro", CHARMM), "-i", write("martini.gro", MARTINI), "-o", "inserted.pdb" });
		Box b = PDBScanner.scanAsAtoms(new File("inserted.pdb"));
		// The Martini PO4 is appended after the six CHARMM atoms.
		assertEquals(names(PDBScanner.scanAsAtoms(new File("charmm.gro"))) + " DPPC:PO4", names(b));
		// Its residue number is one past CHARMM's last residue, 4.
		assertEquals(5, b.getAtom(6).getResNo());
		// z 2.600 nm is kept as 26 Angstroms.
		assertEquals(26, b.getAtom(6).getR().z, 1e-6);
	}

	@Test
	public void boxModWritesPdbBesideTheInputByDefault() throws IOException {
		new File("boxmod").mkdir();
		BoxMod.main(new String[] { "-f", write("boxmod/in.gro", CHARMM) });
		// With only -f given, the output lands as output.gro in the input's folder, and its first
		// record is a PDB CRYST1 line.
		assertEquals("CRYST1", Files.readAllLines(new File("boxmod/output.gro").toPath()).get(0).substring(0, 6));
		// The input file still holds its six atoms.
		assertEquals(6, PDBScanner.scanAsAtoms(new File("boxmod/in.gro")).noOfAtoms());
	}

	@Test
	public void concentrationCheckerPrintsTheSaltConcentration() throws IOException {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped to capture the printout and restored in the finally block, so
		// later tests print normally.
		System.setOut(new PrintStream(printed));
		try {
			// one Martini NA+ and one CL- among two waters: 55.5 * 1 / 2
			new ConcentrationChecker(new String[] { "-f", write("martini.gro", MARTINI) });
		} finally {
			System.setOut(stdout);
		}
		assertTrue(printed.toString().contains("Concentration: 27.75 M"));
	}

	@Test
	public void areaPerLipidEndsWithoutAnError() throws IOException {
		// This passes if main returns without throwing.
		AreaPerLipid.main(new String[] { "-f", "charmm.gro" });
	}

	@Test
	public void topologyCountsRunsOfMoleculesAndIons() throws IOException {
		MoleculeIndexer index = new MoleculeIndexer();
		index.indexTopology(PDBScanner.scanAsAtoms(new File(write("charmm.gro", CHARMM))));
		assertArrayEquals(new String[] { "TIP3", "CLA", "POT", "DPPC" }, index.getMolNames());
		assertArrayEquals(new int[] { 1, 1, 1, 1 }, index.getMolCounts());
		// TIP3, CLA and POT count as one water, one anion and one cation.
		assertEquals(1, index.noOfWaterMolecules());
		assertEquals(1, index.noOfAnions());
		assertEquals(1, index.noOfCations());
	}

	@Test
	public void separationTakesTheNearestPeriodicImage() {
		Box b = new Box(null, new Vector(30, 30, 30), 0);
		// The raw difference is (28, -28, 14); in the 30 box, 28 and -28 wrap to -2 and 2, while
		// 14 is under half the box and stays.
		Vector d = b.getSeparation(new Vector(29, 1, 14), new Vector(1, 29, 0));
		assertArrayEquals(new double[] { -2, 2, 14 }, new double[] { d.x, d.y, d.z }, 1e-9);
	}
}
