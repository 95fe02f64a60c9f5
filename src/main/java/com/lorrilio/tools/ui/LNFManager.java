/*
 * Applies the stored look and feel at startup and keeps a menu of radio items for the default, the
 * JVM's installed and the user-added looks and feels. The constructor installs the entry saved
 * under SELECTED_LNF, resolving it against the user directory, and falls back to the DEFAULT_LNF
 * entry. The three-argument initMenu must run before the no-argument one, since it sets rootMenu
 * and creates the Skin Manager item that each rebuild appends. The menu is rebuilt after a failed
 * change and after the Skin Manager dialog closes, which first saves the edited user list under
 * USER_LNF.
 */
package com.lorrilio.tools.ui;

import com.lorrilio.tools.FileUtil;
import com.lorrilio.tools.Info;
import com.lorrilio.tools.Settings;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.UIManager;

public class LNFManager implements ActionListener {
	/**
	 * The property name for settings
	 */
	public static final String DEFAULT_LNF = "Default LNF",
							   USER_LNF = "User LNF",
							   SELECTED_LNF = "Selected LNF";
	
	/**
	 * Holds LNF objects under DEFAULT_LNF and SELECTED_LNF, and an LNF array under USER_LNF.
	 */
	private Settings lnfSettings;
	/**
	 * Owner of the Skin Manager dialog and of error messages; actionPerformed treats anything that
	 * is not a Frame as a Dialog.
	 */
	private Object topFrame;
	private JMenu rootMenu;
	private JMenuItem mnuSkinManager;
	private LNFChangeListener lnfChangeListener;
	
	public LNFManager( Settings lnfSettings, String defaultLNFProp, String userLNFProp, 
			 			  String selectedLNFProp ) {
		this.lnfSettings = lnfSettings;
		LNF defaultLNF = (LNF)lnfSettings.getObject( DEFAULT_LNF ),
			lnf = (LNF)lnfSettings.getObject( SELECTED_LNF );
		
		if( lnf != null ) {
			try {
				lnf.installLNF( FileUtil.USER_DIRECTORY );
			} catch (Exception e) {
				Info.showError( null, "Skin Initialization Failed", lnf.getName() + 
						" can not be loaded!\n\nCaused by :\n" + e.getMessage() + 
						"\n\nDefault Skin will be used." );
				// The selection is cleared and saved so the next start does not try the failing
				// skin again.
				lnfSettings.putObject( SELECTED_LNF, null );
				Settings.saveIgnoreException( lnfSettings );
				if( defaultLNF != null ) {
					try {
						// A null parent means only the default's absolute path is tried; its
						// errors are ignored and the current look and feel stays.
						defaultLNF.installLNF(null);
					} catch (Exception excp) {}
				}
			}
		} else if( defaultLNF != null ) {
			try {
				defaultLNF.installLNF(null);
			} catch (Exception excp) {}
		}
	}
	
	public LNFManager( Settings lnfSettings ) {
		this( lnfSettings, DEFAULT_LNF, "LNF", SELECTED_LNF );
	}
	
	public void initMenu( Object topFrame, JMenu rootMenu, LNFChangeListener lnfChangeListener ) {
		this.topFrame = topFrame;
		this.rootMenu = rootMenu;
		this.lnfChangeListener = lnfChangeListener;
		
		mnuSkinManager = new JMenuItem();
		mnuSkinManager.setMnemonic('M');
		mnuSkinManager.setText("Skin Manager...");
		mnuSkinManager.addActionListener(this);
		
		initMenu();
	}
	
	public void initMenu( Object topFrame, JMenu rootMenu ) {
		initMenu( topFrame, rootMenu, null );
	}
	
	public void initMenu() {
		// Stays a single space when no look and feel can be read, so no class name matches and no
		// item starts selected.
		String usedLNF = " ";
		try {
			usedLNF = UIManager.getLookAndFeel().getClass().getName();
		} catch (Exception e) {}
		// Rebuilds start from an empty menu so items are not duplicated.
		rootMenu.removeAll();
		
		ItemListener listener = new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Moving the group's selection also fires DESELECTED on the old item, which is
				// ignored here.
				if( e.getStateChange() == ItemEvent.SELECTED ) {
					LNF lnf = ((RadioButtonLNF)e.getSource()).lnf;
					try {
						lnf.installLNF( FileUtil.USER_DIRECTORY );
						// The choice is saved only after it was installed.
						lnfSettings.putObject( SELECTED_LNF, lnf );
						Settings.saveIgnoreException( lnfSettings );
						
						if( lnfChangeListener != null ) {
							lnfChangeListener.lnfChanged( lnf );
						} else {
							LNF.updateComponentUI();
						}
					} catch (Exception excp) {
						// The menu is built again so the skin still in use is the selected one.
						initMenu();
						if( lnfChangeListener != null ) {
							lnfChangeListener.lnfChangedFailed( lnf, excp );
						} else {
							Info.showError( (Component)topFrame, "Change Skin Failed", lnf.getName() + 
									" can not be loaded!\n\nCaused by :\n" + excp.getMessage() );
						}
					}
				}
			}
			
		};
		ButtonGroup group = new ButtonGroup();
		
		LNF defaultLNF = (LNF)lnfSettings.getObject( DEFAULT_LNF );
		if( defaultLNF != null ) {
			// When several items share one class name, ButtonGroup.add keeps the first matching
			// one selected.
			boolean selected = defaultLNF.getClassName().equals(usedLNF);
			RadioButtonLNF btnLNF = new RadioButtonLNF( defaultLNF, selected, listener );
			group.add( btnLNF );
			rootMenu.add( btnLNF );
		}
		
		LNF[] installedLNF = LNF.getInstalledLNF();
		
		for( int i = 0; i < installedLNF.length; i++ ) {
			boolean selected = installedLNF[i].getClassName().equals(usedLNF);
			RadioButtonLNF btnLNF = new RadioButtonLNF( installedLNF[i], selected, listener );
			group.add( btnLNF );
			rootMenu.add( btnLNF );
		}
		
		// Separates the built-in entries from the user's list.
		if( installedLNF.length > 0 || defaultLNF != null ) {
			rootMenu.addSeparator();
		}
		
		Object obj = lnfSettings.getObject( USER_LNF );
		if( obj != null ) {
			LNF[] lnf = (LNF[])obj;
			for( int i = 0; i < lnf.length; i++ ) {
				boolean selected = lnf[i].getClassName().equals(usedLNF);
				RadioButtonLNF btnLNF = new RadioButtonLNF( lnf[i], 
						selected, listener );
				group.add( btnLNF );
				rootMenu.add( btnLNF );
				if( btnLNF.lnf.getClassName().equals( usedLNF )) {
					// setSelected moves the group's selection to this user entry and fires the
					// item listener, which installs it through the same path as a menu click.
					btnLNF.setSelected(true);
				}
			}
			
			if( lnf.length > 0 ) {
				rootMenu.addSeparator();
			}
		}
		
		rootMenu.add( mnuSkinManager );
	}

	public void actionPerformed(ActionEvent e) {
		final DialogLNFManager lnfManager;
		if( topFrame instanceof Frame ) {
			lnfManager = new DialogLNFManager((Frame)topFrame, true);
		} else {
			lnfManager = new DialogLNFManager((Dialog)topFrame, true);
		}
		
		Object obj = lnfSettings.getObject( USER_LNF );
		if( obj != null ) {
			// The dialog edits a copy of the list passed in by setLNF and hands it back through
			// getLNF.
			lnfManager.setLNF((LNF[])obj);
		}
		
		lnfManager.addWindowListener( new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				// Whatever the dialog holds on close is saved, then the menu is rebuilt to show
				// it.
				lnfSettings.putObject(USER_LNF, lnfManager.getLNF());
				Settings.saveIgnoreException(lnfSettings);
				
				initMenu();
			}
		});
		
		lnfManager.setVisible(true);
	}
	
	/**
	 * Carries its LNF so the shared item listener can read it from the event source.
	 */
	private class RadioButtonLNF extends JRadioButtonMenuItem {
		LNF lnf;
		
		public RadioButtonLNF( LNF lnf, boolean selected, ItemListener l ) {
			super( lnf.getName(), selected );
			this.lnf = lnf;
			addItemListener( l );
		}
	}
}
