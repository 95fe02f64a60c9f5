package com.lorrilio.tools;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class FileUtil {
	/**
	 * The working directory, where the programs keep their files
	 */
	public static final String USER_DIRECTORY = System.getProperty( "user.dir" );
	
	/**
	 * To prevent instantiation
	 */
	private FileUtil() {}
	
	/**
	 * Replace the extension of a file, or add it when there is none.
	 * Example : setExtension( app.jar, "bat" ) will give app.bat
	 * 
	 * @param file The file
	 * @param ext The new extension without the dot
	 * @return The file with the new extension, in the same directory
	 */
	public static File setExtension( File file, String ext ) {
		return new File( file.getParentFile(), getName( file ) + "." + ext );
	}
	
	/**
	 * Return the file with the given name and extension in a directory.
	 * Example : getFile( dir, "application.jar", "html" ) will give dir/application.html
	 */
	public static File getFile( File dir, String name, String ext ) {
		return setExtension( new File( dir, name ), ext );
	}
	
	public static File getFile( String dir, String name, String ext ) {
		return getFile( new File( dir ), name, ext );
	}
	
	/**
	 * Return the file name without its extension
	 */
	public static String getName( File file ) {
		String name = file.getName();
		int dot = name.lastIndexOf( '.' );
		return dot == -1 ? name : name.substring( 0, dot );
	}
	
	/**
	 * Create a file chooser that starts in the working directory
	 * 
	 * @param mode JFileChooser.FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES
	 */
	public static JFileChooser getFileChooser( int mode ) {
		JFileChooser chooser = new JFileChooser( USER_DIRECTORY );
		chooser.setFileSelectionMode( mode );
		return chooser;
	}
	
	/**
	 * Create a file chooser for the files with one extension
	 */
	public static JFileChooser getFileChooser( String ext, String description ) {
		return getFileChooser( JFileChooser.FILES_ONLY, true, new TFileFilter( ext, description ) );
	}
	
	/**
	 * Create a file chooser with a filter, which is selected
	 * 
	 * @param acceptAll Whether the "All Files" filter is offered too
	 */
	public static JFileChooser getFileChooser( int mode, boolean acceptAll, TFileFilter filter ) {
		JFileChooser chooser = getFileChooser( mode );
		chooser.setAcceptAllFileFilterUsed( acceptAll );
		chooser.setFileFilter( filter );
		return chooser;
	}
	
	/**
	 * Show the chooser as a dialog with its own title and approve button
	 * 
	 * @return true when the user approved a file
	 */
	public static boolean showFileDialog( Component parent, JFileChooser chooser, String title,
			String approveText ) {
		chooser.setDialogTitle( title );
		return chooser.showDialog( parent, approveText ) == JFileChooser.APPROVE_OPTION;
	}
	
	/**
	 * Show the chooser starting at path, when path is not empty
	 */
	public static boolean showFileDialog( Component parent, JFileChooser chooser, String title,
			String approveText, String path ) {
		if( path != null && path.trim().length() > 0 ) {
			chooser.setSelectedFile( new File( path.trim() ).getAbsoluteFile() );
		}
		return showFileDialog( parent, chooser, title, approveText );
	}
	
	public static boolean showFileOpen( Component parent, JFileChooser chooser, String title ) {
		chooser.setDialogTitle( title );
		return chooser.showOpenDialog( parent ) == JFileChooser.APPROVE_OPTION;
	}
	
	public static boolean showFileSave( Component parent, JFileChooser chooser, String title ) {
		chooser.setDialogTitle( title );
		return chooser.showSaveDialog( parent ) == JFileChooser.APPROVE_OPTION;
	}
}
