package com.lorrilio.tools;

import com.lorrilio.tools.ui.TTextEvent;
import com.lorrilio.tools.ui.TTextListener;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class UIUtil {
	
	/**
	 * Default icon for all UIs
	 */
	public static Image DEFAULT_ICON = new ImageIcon(
			UIUtil.class.getResource( "icon.png" ) ).getImage();
	
	/**
     * Keep the component from being resized below the given size
     * 
     * @param comp The component to register
     * @param width The default minimum width
     * @param height The default minimum height
     */
	public static void setMinimumSize( final Component comp, final int width, final int height ) {
		// Each call adds another listener. The check runs after a resize, so a smaller size shows
		// briefly before it is set back.
		comp.addComponentListener( new ComponentAdapter() {
			public void componentResized( ComponentEvent e ) {
		        int lclw = comp.getWidth(),
		        	lclh = comp.getHeight();
		        
		        if ( lclw < width || lclh < height ) {
		        	if ( lclw < width ) lclw = width;
		        	if ( lclh < height ) lclh = height;
		            comp.setSize( lclw, lclh );
		        }
		    }
		});
	}
	
	/**
     * Keep the component from being resized below its current size
     * 
     * @param comp The component to register
     */
	public static void setMinimumSize( Component comp ) {
		// Uses the size at call time, so call it after the component has its final size.
		setMinimumSize( comp, comp.getWidth(), comp.getHeight() );
	}
	
	/**
	 * Set the component icon to icon.png
	 * 
	 * @param frame The frame to set the icon
	 */
	public static void setDefaultIcon( Frame frame ) {
		frame.setIconImage( DEFAULT_ICON );
	}
	
	/**
	 * Initialize a Frame with the following task.<br>
	 * 1. Set icon to icon.png<br>
	 * 2. Set current size as minimum size<br>
	 * 3. Set location relative to null<br>
	 * 
	 * @param frame The frame to be initialize
	 */
	public static void initFrame( Frame frame ) {
		setDefaultIcon( frame );
		// The frame must be sized before this, as its current size becomes the minimum.
		setMinimumSize( frame );
		// Done last so the window is centred on screen with its final size.
		frame.setLocationRelativeTo( null );
	}
	
	/**
	 * Initialize a dialog with the following task.<br>
	 * 1. Pack the dialog<br>
	 * 2. Set packed size as minimum size<br>
	 * 3. Set location relative to null<br>
	 * 
	 * @param dialog The dialog to be initialize
	 */
	public static void initDialog( Dialog dialog ) {
		// Packing first makes the packed size the minimum.
		dialog.pack();
		setMinimumSize( dialog );
		dialog.setLocationRelativeTo( null );
	}
	
	/**
	 * Initialize the dialog array
	 * 
	 * @param dialog The Dialog array to initialize
	 */
	public static void initDialog( Dialog[] dialog ) {
		for( int i = 0; i < dialog.length; i++ ) {
			initDialog(dialog[i]);
		}
	}
	
	/**
	 * Add text listener for the text components
	 * 
	 * @param text The text component to add listener
	 * @param l The listener to be added
	 */
	public static void addTextListener( final JTextComponent text, final TTextListener l ) {
		// Listeners must not change the document inside these callbacks, as Swing rejects edits
		// during notification.
		text.getDocument().addDocumentListener( new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				// A new event is made on every change with the text component as source, which
				// TTextEvent.getText needs.
				l.textValueChanged( new TTextEvent( text ) );
			}

			public void insertUpdate(DocumentEvent e) {
				l.textValueChanged( new TTextEvent( text ) );
			}

			public void removeUpdate(DocumentEvent e) {
				l.textValueChanged( new TTextEvent( text ) );
			}
		});
	}

	/**
	 * Add text listener for the text components
	 * 
	 * @param text The text component array to add listener
	 * @param l The listener to be added
	 */
	public static void addTextListener( JTextComponent[] text, TTextListener l ) {
		for( int i = 0; i < text.length; i++ ) {
			addTextListener( text[i], l );
		}
	}
}
