/*
 * Gets per-carbon order parameters by running the external gmx order tool once per chain.
 * setupOrderStuff builds the Chain list from the lipid groups, and getOrderParameters then starts
 * one thread per chain. Each thread writes that chain's index file, runs gmx order, and reads the
 * resulting XVG back into a Chain, with a double-bond chain's values going into the saturated
 * chain just before it. join() waits for every thread and then prints each chain's order
 * parameters.
 */
package order;

import arguments.ArgumentsScanner;

import box.Box;

import io.MDWriter_old;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Scanner;

import molecule.Molecule;
import molecule.MoleculeIndexer;
import molecule.ResIdentifier;

public class GromacsOrderParameters {
	Box b;
	Chain[] chain;
	String[] lipidGroups;
	public Thread[] gOrderThread;
	Molecule[][] lipids;
	Molecule[][] control;
	boolean running = false;
	boolean useControl = false;
	boolean useSingleFrame = false;
	File tprFile;
	File xtcFile;
	String outputPath;
	
	public GromacsOrderParameters(Box b, MoleculeIndexer index, ArgumentsScanner args, boolean useSingleFrame) {
		this.b = b;
		lipidGroups = index.getLipidGroups();
		tprFile = args.getTPRFile();
		outputPath = args.getOutputPath();
		this.useSingleFrame = useSingleFrame;
		// In single-frame mode gmx reads temp.gro, which getOrderParameters writes from the box
		// before any thread starts.
		if(useSingleFrame)
			xtcFile = new File("temp.gro");
		else
			xtcFile = args.getInFile();
		lipids = index.populateBilayersAsMols();
		setupOrderStuff();
		// One thread slot per chain, so setupOrderStuff must have filled chain before this line.
		gOrderThread = new Thread[chain.length];
		

	}
	
	public GromacsOrderParameters(ArgumentsScanner args, Box b, File tprFile, String[] lipidGroups, boolean useSingleFrame, boolean useControl) {
		this.b = b;
		this.lipidGroups = lipidGroups;
		this.tprFile = tprFile;
		this.outputPath = args.getOutputPath();
		this.useSingleFrame = useSingleFrame;
		if(useSingleFrame)
			xtcFile = new File("temp.gro");
		else
			xtcFile = args.getInFile();
		this.useControl = useControl;
		setupOrderStuff();
		gOrderThread = new Thread[chain.length];

	}

	public void setupOrderStuff() {
		ArrayList<Chain> chains = new ArrayList<Chain>();
		boolean controlBool = false;
		// The first pass builds the ordinary chains; with useControl a second pass repeats them
		// with the control flag set, otherwise the loop breaks after one pass. One group with a
		// double bond on tail 1 only gives 3 chains, or 6 with control.
		for(int l = 0; l < 2; l++) {

			for(int i = 0; i < lipidGroups.length; i++) {
				for(int j = 1; j <= 2; j++) {
					String[] orderAtomTypes = ResIdentifier.getOrderAtomTypes(lipidGroups[i], j);
					// chains.size() is taken before the add, so each Chain's number equals its
					// position in the final array and the thread number that handles it.
					chains.add(new Chain(lipidGroups[i], orderAtomTypes, false, chains.size(), j, outputPath, controlBool));

					String[] unsatAtomTypes = ResIdentifier.getOrderAtomTypesUnsat(lipidGroups[i], j);
					if(unsatAtomTypes != null) {
						// A double-bond chain always sits right after its saturated chain, which
						// the unsaturated reading relies on through thread-1.
						chains.add(new Chain(lipidGroups[i], unsatAtomTypes, true, chains.size(), j, outputPath, controlBool));
						for(int k = 0; k < orderAtomTypes.length; k++) {
							// matches treats orderAtomTypes[k] as a regular expression; if the
							// second unsaturated type is found at k = 9, the saturated chain gets
							// replaceIndex 8.
							if(unsatAtomTypes[1].matches(orderAtomTypes[k])) {
								chains.get(chains.size()-2).setReplaceIndex(k-1);
								break;
							}
						}
					}
				}
			}
			if(useControl == true) {
				controlBool = true;
			} else
				break;
		}
		this.chain = chains.toArray(new Chain[chains.size()]);
	}
	
	public void getOrderParameters() throws IOException {
		if(useSingleFrame) {
			// Written once per call, before the threads start, so every gmx run sees the same
			// frame.
			MDWriter_old.outputToGRO(b, xtcFile);
		}
		running = true;
		for(int i = 0; i < gOrderThread.length; i++)
			gOrderThread(i);

	}
	private void gOrderThread(int thread) {
		// The thread body captures thread, so each one works only on its own chain's index file,
		// output and XVG.
		gOrderThread[thread] = new Thread() {
			@Override
			public void run() {
				try {
					FileWriter fw = new FileWriter(chain[thread].getIndexName());
					BufferedWriter bw = new BufferedWriter(fw);
					PrintWriter indexWriter = new PrintWriter(bw);
					try {
						// Control chains take their atoms from control, the others from lipids.
						if(chain[thread].isControl()) {
							MoleculeIndexer.outputLipidOrderParameters(b, indexWriter, control, chain[thread].getOrderAtomTypes(), chain[thread].getResname());
						} else {
							MoleculeIndexer.outputLipidOrderParameters(b, indexWriter, lipids, chain[thread].getOrderAtomTypes(), chain[thread].getResname());
						}
					} finally {
						indexWriter.close();
						bw.close();
						fw.close();
					}

					executeGOrder(thread);
					// A saturated chain reads its own XVG into itself from row 0; a double-bond
					// chain reads its own XVG into the saturated chain before it, starting the
					// counter at that chain's replaceIndex.
					if(!chain[thread].isUnsat()) {
						readOrderXVG(thread, thread, 0);
					} else {
						readOrderXVG(thread, thread-1, chain[thread-1].getReplaceIndex());
					}   
				} catch (IOException e) {
					// Any IOException, including a non-zero gmx exit, leaves this chain with no
					// values from this run.
					System.out.println("No order parameters from " + chain[thread].getXVGName() + ": " + e.getMessage());
				}

			}
		};
		gOrderThread[thread].start();
	}

	

	private void readOrderXVG(int thread, int targetThread, int counter) throws FileNotFoundException, IOException {
		FileReader fr = new FileReader(chain[thread].getXVGName());
		BufferedReader xvgReader = new BufferedReader(fr);
		String s;
		int replaceIndex = chain[thread].getReplaceIndex();
		try {
			while(true) {
				s = xvgReader.readLine();
				if(s.contains("@TYPE")) {
					try {
						while(true) {
							s = xvgReader.readLine();
							Scanner scan = new Scanner(s);
							scan.nextInt(); // the row's atom number
							// Rows at replaceIndex and replaceIndex+1 are skipped: with
							// replaceIndex 8, rows 8 and 9 add nothing, yet the counter still
							// advances past them.
							if(counter == replaceIndex || counter == replaceIndex+1) {
							} else {
								chain[targetThread].addOrderValue(counter, scan.nextDouble());
							}
							counter++;

						}
					} catch(NullPointerException e) {
					}
				}
			}

		} catch (NullPointerException e) {
			
		} finally {
			xvgReader.close();
			fr.close();
		}
	}

	private void executeGOrder(int thread) throws IOException {
		ArrayList<String> cmd = new ArrayList<String>();
		cmd.add("gmx");
		cmd.add("order");
		cmd.add("-f");
		cmd.add(String.valueOf(xtcFile));
		cmd.add("-s");
		cmd.add(String.valueOf(tprFile));
		cmd.add("-n");
		cmd.add(chain[thread].getIndexName());
		// -od: gmx's deuterium order parameter per carbon (its -o holds the order tensor's diagonal)
		cmd.add("-od");
		cmd.add(chain[thread].getXVGName());
		// Arguments are passed as a list with no shell, so paths containing spaces stay single
		// arguments.
		// No -unsat: gmx order 2022 has removed it, so the double bond's run is a plain one.
		try {
			ProcessBuilder pb = new ProcessBuilder(cmd);
			// stderr is merged into stdout, and the log goes to chain<thread>.txt, so each thread
			// keeps its own log.
			pb.redirectErrorStream(true);
			// no backups: past 99 of the shared order.xvg gmx refuses to run and old values are read
			pb.environment().put("GMX_MAXBACKUP", "-1");
			pb.redirectOutput(new File("chain" + thread + ".txt"));
			// A gmx that cannot start throws here, and so the chain's XVG is not read.
			Process process = pb.start();
			int status = process.waitFor();
			// With output redirected to a file these streams carry no data; closing them releases
			// the process's handles.
			process.getInputStream().close();
			process.getOutputStream().close();
			process.getErrorStream().close();
			// A failed run leaves an earlier run's XVG in place: it is not read.
			if(status != 0)
				throw new IOException("gmx order failed, see chain" + thread + ".txt");
		}catch (InterruptedException e) {  }
	}
	
	/**
	 * An IOException from any chain stops the loop, so later chains are not printed.
	 */
	public void dumpChainOrderParameters() {
		try {
			for(int i = 0; i < chain.length; i++) {
				chain[i].printOrder();
			}
		} catch (IOException e) {}
	}
	
	/**
	 * Unstarted slots are skipped; after waiting, or after an interrupt cuts the wait short, the
	 * chains are printed anyway.
	 */
	public void join() {
		try {
			for(int i = 0; i < gOrderThread.length; i++)
				if(gOrderThread[i] != null && gOrderThread[i].isAlive())
					gOrderThread[i].join();
		} catch (InterruptedException e) {
		}
		dumpChainOrderParameters();
	}
	/**
	 * Becomes true once getOrderParameters is called; nothing shown sets it back.
	 */
	public boolean isRunning() {
		return running;
	}
	

		

}
