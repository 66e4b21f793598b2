/*
 * Builds one AcylChain per tail of each non-cholesterol lipid type in the box and runs each
 * chain's order-parameter computation on its own thread. Both constructors call setup, which
 * indexes chain atoms first and then fills the chains array and a thread array of the same length.
 * The run methods start one thread per chain index, and join waits for those threads before
 * AcylChain.dumpAverages is given the chains. Subclasses supply the angle-to-order function
 * through getOrder.
 */
package order;

import box.MembraneBox;

import java.util.ArrayList;

import lipids.LipidType;

import molecule.Lipid;
import molecule.MoleculeIdentifier;

public abstract class OrderParameters {
	MembraneBox b;
	protected AcylChain[] chains;
	Thread[] runThread;
	
	String suffix = "";

	
	protected OrderParameters(MembraneBox b) {
		this.b = b;
		setup();
	}
	protected OrderParameters(MembraneBox b, String suffix) {
		this.b = b;
		this.suffix = suffix;
		setup();
	}
	
	public void setup() {
		Lipid.indexAcylChainAtoms(b); // find chains
		LipidType[] lipidTypes = b.getLipidTypes();
		ArrayList<AcylChain> chainAL = new ArrayList<AcylChain>();
		for (int i=0;i<lipidTypes.length;i++) {
			// At most two tails are taken per lipid type, and the noOfTails test below limits this
			// further.
			for (int j=0;j<2;j++) {
				// A single-tailed type adds only the chain for j = 0, and cholesterol types add
				// none.
				if (!MoleculeIdentifier.isCholesterol(lipidTypes[i].getName()) && j < lipidTypes[i].noOfTails() ) { // exclude cholesterol
					chainAL.add(AcylChain.newAcylChain(b, lipidTypes[i], j, this));
				}
			}
		}
		chains = chainAL.toArray(new AcylChain[chainAL.size()]);
		// One thread slot per chain; the run methods fill the slot at the same index.
		runThread = new Thread[chains.length];
	}

	
	abstract protected double getOrder(double angle);
	
        /**
        * Get the order parameters for all lipids in the box
        */
	public void getOrderParameters() {
			for (int i=0; i<chains.length; i++) {
				run(i);
			} 
	}
	
	public void run(final int i) {
		runThread[i] = new Thread() {
			public void run() {
				chains[i].getOrderParameters();
				
			}
		};
		runThread[i].start();
	}
        
        public void getOrderParameters(ArrayList<Lipid>[] lipids) {
            for (int i=0; i<lipids.length; i++) {
                    for (int j=0; j<2; j++) {
                            // Two chain indices are used per list entry, so lipids[1] drives
                            // chains 2 and 3 and chains must hold 2 × lipids.length entries.
                            int index = i * 2 + j;
                            run(lipids[i], index);
                    } 
            }
        }
        
        public void run(final ArrayList<Lipid> lipids, final int i) {
            
                runThread[i] = new Thread() {
			public void run() {
				chains[i].getOrderParameters(lipids);
				
			}
		};
		runThread[i].start();

        }
	/**
	 * Waits for each chain's thread in index order before averaging, so getOrderParameters must
	 * have started every slot.
	 */
	public void join() {
		for (int i=0; i<chains.length; i++) {
                
			try {
				runThread[i].join();
			}
			catch (InterruptedException e) { }
		}
                
		// Reached only after every join has returned; an interrupt skips to the next thread.
		AcylChain.dumpAverages(chains);
	}
        
        /**
         * Waits for both analyses' threads and then passes both chain arrays to dumpAverages
         * together.
         */
        public static void join(OrderParameters op, OrderParameters op_control) {
		for (int i=0; i<op.chains.length; i++) {
                
			try {
				op.runThread[i].join();
			}
			catch (InterruptedException e) { }
		}
                for (int i=0; i<op_control.chains.length; i++) {
                
			try {
				op_control.runThread[i].join();
			}
			catch (InterruptedException e) { }
		}
                
		AcylChain.dumpAverages(op.chains, op_control.chains);
	}
	
        
        

}
