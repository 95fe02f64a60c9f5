package com.lorrilio.tools;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension. Directories are always shown, so the
 * user can browse through them.
 */
public class TFileFilter extends FileFilter {
	private String extension, description;
	
	/**
	 * @param extension The extension without the dot, matched ignoring case, e.g: "JAR"
	 * @param description The description shown in the chooser
	 */
	public TFileFilter( String extension, String description ) {
		this.extension = extension;
		this.description = description;
	}
	
	public boolean accept( File f ) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith( "." + extension.toLowerCase() );
	}
	
	public String getDescription() {
		return description;
	}
}
