package com.lorrilio.tools.ui;

/**
 * When given to LNFManager, replaces its default UI refresh and error dialog.
 */
public interface LNFChangeListener {
	/**
	 *  Do something when the Skin has changed
	 *  
	 *  @param lnf The changed skin
	 */
	public void lnfChanged( LNF lnf );
	
	/**
	 *  Do something when Skin change failed
	 *  
	 *  @param lnf The skin cannt be change
	 *  @param excp The cause of changing failure
	 */
	public void lnfChangedFailed( LNF lnf, Exception excp );
}
