package com.lorrilio.tools.ui;

import java.util.EventObject;

import javax.swing.text.JTextComponent;

/**
 * The source must be a JTextComponent, as getText casts it.
 */
public class TTextEvent extends EventObject {
	/**
	 * Construct an event
	 * @param source The text component the instance of TTextEvent is call from
	 */
	public TTextEvent(Object source) {
		super(source);
	}
	
	/**
	 * Return the newest text in the text component
	 * @return The latest value in the text component
	 */
	public String getText() {
		// Reads the text when called, not when the event was made.
		return ((JTextComponent)getSource()).getText();
	}

}
