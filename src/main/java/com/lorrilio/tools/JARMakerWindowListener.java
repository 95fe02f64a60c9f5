/*
 * Relays window-closing events to the owning JARMaker; all other window events keep
 * WindowAdapter's empty defaults.
 */
package com.lorrilio.tools;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JARMakerWindowListener extends WindowAdapter{
	private final JARMaker owner;
		
	JARMakerWindowListener(JARMaker owner){
		this.owner = owner;
	}
	
    public void windowClosing(WindowEvent e){
		owner.windowClosing(e);
    }
}
