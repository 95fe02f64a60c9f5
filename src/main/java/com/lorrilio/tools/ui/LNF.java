/*
 * Describes one look and feel that is either registered with the running JVM, and so known by
 * class name alone, or loaded from a jar whose location is kept both as an absolute path and as a
 * path relative to a parent directory. When a jar is needed, getFile tries the parent plus
 * relative path first and then the absolute path, getJAR turns the result into a jar URL, and
 * installLNF or getLookAndFeel loads the class through a new URLClassLoader. The static helpers
 * list the class names in a jar that end in LookAndFeel, wrap the JVM's installed looks and feels,
 * and refresh the UI of every open frame and the windows it owns.
 */
package com.lorrilio.tools.ui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarFile;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class LNF implements Serializable {
	/**
	 * relativePath is what follows parent in absolutePath, e.g. absolutePath "/app/skins/a.jar"
	 * with parent "/app" gives "/skins/a.jar"; it stays null when there is no parent or the prefix
	 * does not match.
	 */
	private String absolutePath, relativePath, className, name;
	/**
	 * When true the class is loaded by name with no jar, and paths are ignored.
	 */
	private boolean installedLNF;
	
	public LNF(String name, String className, String absolutePath, String parent) {
		this.name = name;
        this.className = className;
        this.absolutePath = absolutePath;
        relativePath = null;
        if ( parent != null && parent.length() > 0 && absolutePath.startsWith( parent ) ) {
            relativePath = absolutePath.substring( parent.length() );
        }
        installedLNF = false;
	}
	
	public LNF(String className, String absolutePath, String parent) {
        this( "", className, absolutePath, parent );
    }
	
	/**
	 * For looks and feels already on the class path, so there are no paths and installedLNF is
	 * true.
	 */
	public LNF( String name, String className ) {
		this.name = name;
        this.className = className;
        absolutePath = null;
        relativePath = null;
        installedLNF = true;
	}
	
	/**
	 * Builds a new instance without installing it, e.g. for previews.
	 */
	public LookAndFeel getLookAndFeel( String parent ) throws Exception {
		LookAndFeel lnf = null;
		
		if( installedLNF ) {
			lnf = (LookAndFeel)Class.forName(className).newInstance();
		} else {
			// getJAR returns null when neither the relative nor the absolute path names an
			// existing file.
			URL[] urls = new URL[]{ getJAR(parent) };
			URLClassLoader ucl = URLClassLoader.newInstance(urls, ClassLoader.getSystemClassLoader());
			lnf = (LookAndFeel)Class.forName(className, true, ucl).newInstance();
		}
		
		return lnf; 
	}
	
	public void installLNF( String parent ) throws Exception {
		if( installedLNF ) {
			UIManager.setLookAndFeel( className );
		} else {
			URL[] urls = new URL[]{ getJAR( parent ) };
			URLClassLoader ucl = URLClassLoader.newInstance(urls, ClassLoader.getSystemClassLoader());
			LookAndFeel lnf = (LookAndFeel)Class.forName(className, true, ucl).newInstance();
			
			// Stored in the UI defaults so that Swing loads the jar's UI delegate classes through
			// the same loader as the look and feel.
			UIManager.getDefaults().put("ClassLoader", ucl);
			UIManager.setLookAndFeel( lnf );
		}
	}
	
	private URL getJAR( String parent ) {
		URL url = null;
		File f = getFile(parent);
		if( f != null ) {
			try {
				// The trailing "!/" makes the URL address the root of the archive; a failure is
				// printed and null is returned.
				url = new URL( "jar:" + f.toURL() + "!/" );
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return url;
	}
	
	/**
	 * To search a LookAndFeel jar for it's implementation class
	 * 
	 * @param f The LookAndFeel jar to be search
	 * @return An array of implementation class in the jar
	 * @throws IOException
	 */
	public static String[] getLNFClassName( File f ) throws IOException {
		JarFile jar = new JarFile( f );
		ArrayList list = new ArrayList();
		// The jar is closed whether or not its entries can be read.
		try {
			Enumeration en = jar.entries();
			while(en.hasMoreElements()) {
				Object next = en.nextElement();
				String className = next.toString();
				if( className.endsWith("LookAndFeel.class") ) {
					// Cuts the six characters of ".class" and turns slashes into dots, e.g.
					// "com/x/FooLookAndFeel.class" becomes "com.x.FooLookAndFeel".
					list.add( className.substring(0,className.length()-6).replace('/', '.') );
				}
			}
		} finally {
			jar.close();
		}
		
		return (String[])list.toArray(new String[0]);
	}
	
	/**
	 * To get all installed LookAndFeel
	 * 
	 * @return An array of installed LookAndFeel
	 */
	public static LNF[] getInstalledLNF() {
		UIManager.LookAndFeelInfo[] lnfInfo = UIManager.getInstalledLookAndFeels();
		LNF[] lnf = new LNF[lnfInfo.length];
		
		for( int i = 0; i < lnf.length; i++ ) {
			// The two-argument constructor marks each entry as installed.
			lnf[i] = new LNF(lnfInfo[i].getName(), lnfInfo[i].getClassName());
		}
		
		return lnf;
	}
	
	/**
	 * To reset the LookAndFeel UI of every Frame from Frame.getFrames()
	 * and of the windows they own
	 */
	public static void updateComponentUI() {
		Frame[] frame = Frame.getFrames();
		for( int i = 0; i < frame.length; i++ ) {
			updateComponentUI(frame[i]);
		}
	}
	
	private static void updateComponentUI( Component c ) {
		// After the UI is swapped, pack resizes each window to the new look and feel's preferred
		// sizes.
		SwingUtilities.updateComponentTreeUI(c);
		if( c instanceof Window ) {
			((Window)c).pack();
		}
		
		// Only frames have their owned windows visited, recursively.
		if( c instanceof Frame ) {
			Window[] win = ((Frame)c).getOwnedWindows();
			for( int i = 0; i < win.length; i++ ) {
				updateComponentUI( win[i] );
			}
		}
	}
	
	public String toString() {
		return name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String value) {
		this.name = value;
	}
	
	public String getClassName() {
        return className;
    }

	public void setClassName(String className) {
        this.className = className;
    }

	/**
	 * A parent plus relative path is preferred, so a jar still resolves after the whole directory
	 * moves; null means neither file exists.
	 */
	private File getFile( String parent ){
		File f = null;
		if( parent != null && relativePath != null ) {
			f = new File( parent, relativePath );
			if( !f.exists() ) {
				f = null;
			}
		}
		
		if( f == null ) {
			f = new File( absolutePath );
			
			if( !f.exists() ) {
				f = null;
			}
		}
		
		return f;
	}
	
	public String getPath(String parent) {
		File f = getFile(parent);
		// Falls back to the stored absolute path even when no file exists there.
		return f == null ? absolutePath : f.getAbsolutePath();
	}
	
	public String getAbsolutePath() {
		return absolutePath;
	}
	
	public void setAbsolutePath(String value) {
		// The relative path is dropped, so getFile will only try the absolute path.
		absolutePath = value;
		relativePath = null;
	}
	
	public void setAbsolutePath(String absolutePath, String parent) {
        this.absolutePath = absolutePath;
        relativePath = null;
        if ( parent != null && parent.length() > 0 && absolutePath.startsWith( parent ) ) {
            relativePath = absolutePath.substring( parent.length() );
        }
    }	

	public String getRelativePath() {
		return relativePath;
	}	

	public boolean isInstalledLNF() {
		return installedLNF;
	}
	
	public void setInstalledLNF(boolean value) {
		installedLNF = value;
	}
}
