/*
 * Builds deployment outputs from a Swing form or, with a settings file argument, from the command
 * line: a JAR packed by JARBuilder, an applet HTML page, a JAR signed by an external jarsigner and
 * a keystore made by keytool. Each task has a wrapper that reads the form and a worker that takes
 * strings plus a nullable frame. With null, as on the console path, dialogs are skipped and only
 * the Logger reports. Form state round-trips through Settings under fixed keys, and a shared
 * listener marks it dirty for confirmSave. Text listeners keep the grabbed applet values and the
 * HTML preview current.
 */
package com.lorrilio.tools;

import com.lorrilio.tools.ui.TTextEvent;
import com.lorrilio.tools.ui.TTextListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

/**
 * The frame is the Logger that every task worker writes to and the TTextListener for the fields
 * that drive manifest and HTML regeneration. The workers take it as a maker argument that may be
 * null. Every dialog, focus request and field suggestion in them sits behind a maker!=null test,
 * which lets main reuse createJAR with a ConsoleLogger and no window.
 */
public class JARMaker extends javax.swing.JFrame implements Logger,TTextListener
{
	/**
	 * Loaded once when the class initializes, from JARMaker.dat in FileUtil.USER_DIRECTORY, and
	 * shared by all instances. It holds Default Output Directory, Default Keytool Location and
	 * Default Jarsigner Location. The constructor, resetFields and the Options menu read them. The
	 * Options OK button writes them, and so do signJAR and createKeyStore after a successful run;
	 * each write is followed by saveIgnoreException.
	 */
	private static final Settings GENERAL_SETTINGS=Settings.loadIgnoreException(new File(FileUtil.USER_DIRECTORY,"JARMaker.dat"));
/** Creates new form JARMaker */
	public JARMaker() 
	{
		super("JAR Maker");
		// Must run first: every field touched below, and every field that resetFields fills, is
		// created inside initComponents.
		initComponents();
		resetFields();
		// The main frame is shown before the dialogs are prepared. Each dialog stays hidden until
		// a button or menu item calls setVisible(true) on it.
		UIUtil.initFrame(this);
		setVisible(true);
		
		// Seven dialogs, all owned by this frame. dlgManifest, dlgKeystore and dlgOptions are
		// disposed when closed. The other four only hide, so their fields keep their values
		// between openings.
		UIUtil.initDialog(dlgOptions);
		UIUtil.initDialog(dlgLog);
		UIUtil.initDialog(dlgJARAdvanced);
		UIUtil.initDialog(dlgManifest);
		UIUtil.initDialog(dlgKeystore);
		UIUtil.initDialog(dlgAppletAdvanced);
		UIUtil.initDialog(dlgAppletPage);
		
		// These twenty fields report text changes to textValueChanged, which picks the follow-up
		// by source. They are attached after resetFields, so the template load in this constructor
		// reaches neither this dispatcher nor setFileChanged. Later loads, from New Settings or
		// Open, do pass through both.
		UIUtil.addTextListener(txtOutputName,this);
		UIUtil.addTextListener(txtManifest,this);
		UIUtil.addTextListener(txtMainClass,this);
		UIUtil.addTextListener(txtClassPath,this);
		UIUtil.addTextListener(txtSealed,this);
		UIUtil.addTextListener(txtAppletMainClass,this);
		UIUtil.addTextListener(txtAppletClassPath,this);
		UIUtil.addTextListener(txtAppletWidth,this);
		UIUtil.addTextListener(txtAppletHeight,this);
		UIUtil.addTextListener(txtCodeBase,this);
		UIUtil.addTextListener(txtOtherAttribute,this);
		UIUtil.addTextListener(txtNoJava,this);
		UIUtil.addTextListener(txtBoxImage,this);
		UIUtil.addTextListener(txtBoxMessage,this);
		UIUtil.addTextListener(txtBoxBGColor,this);
		UIUtil.addTextListener(txtBoxFGColor,this);
		UIUtil.addTextListener(txtParamName,this);
		UIUtil.addTextListener(txtParamValue,this);
		UIUtil.addTextListener(txtPreAppletTag,this);
		UIUtil.addTextListener(txtPostAppletTag,this);
		
		// Each root gets its own ValueChangedListener, but every instance only calls
		// setFileChanged, so they behave alike. dlgManifest, dlgKeystore, dlgOptions and dlgLog
		// are not walked, so edits there never mark the settings as modified. The manifest text
		// itself is watched through txtManifest in the main window.
		registerValueChanged(getContentPane(),new ValueChangedListener());
		registerValueChanged(dlgJARAdvanced,new ValueChangedListener());
		registerValueChanged(dlgAppletAdvanced,new ValueChangedListener());
		registerValueChanged(dlgAppletPage,new ValueChangedListener());
		
		// The keytool field in the keystore dialog is filled from the general settings only here.
		// resetFields fills the jarsigner field but not this one, so New Settings refreshes the
		// jarsigner path and leaves the keytool path as it was.
		txtKeytoolLocation.setText(GENERAL_SETTINGS.getString("Default Keytool Location"));
	}
/**
 * returns true if it is fine to go on (nothing modified, saved, or not saved by choice)
 * returns false if user cancel saving or saving fails
 */
	private boolean confirmSave()
	{
		// Returns true when the caller may discard the current settings: nothing changed, the user
		// saved, or the user chose No. Closing the dialog counts as Cancel.
		if(savedFileChanged)
		{
			// A session never saved shows as <UNTITLED>. Otherwise the file name is upper-cased,
			// e.g. a saved build.jms appears as <BUILD.JMS> in the question.
			String name=savedFile==null?"<UNTITLED>":"<"+savedFile.getName().toUpperCase()+">";
			int answer=Info.showConfirm(this,"Confirm Save","Settings "+name+" has been modified.\n\nSave Settings?",JOptionPane.YES_NO_CANCEL_OPTION);
			if(answer==JOptionPane.YES_OPTION)
			{
				// With savedFile null, saveSettings first opens a Save dialog. Cancelling it,
				// refusing an overwrite or a failed write all make this return false, so the New,
				// Open or Exit that asked is abandoned and the form stays as it is.
				if(!saveSettings(savedFile))
					return false;
			}
			else if(answer==JOptionPane.CANCEL_OPTION || answer==JOptionPane.CLOSED_OPTION)
				return false;
		}
		// Also reached after answering No, which discards the unsaved changes.
		return true;
	}
	
	/**
	 * Marks the form as dirty. The ' *' is appended only on the first change, so repeated edits
	 * never stack asterisks. While loading is set, the flag is still raised but the title is left
	 * alone. resetFields and loadSettings(File) both clear the flag and set a fresh title after
	 * filling the fields, which removes any mark added during a load.
	 */
	private void setFileChanged()
	{
		if(!savedFileChanged && !loading)
			setTitle(getTitle()+" *");
		
		savedFileChanged=true;
	}
	
	/**
	 * One listener class for the three kinds of event the change tracker watches: item events from
	 * check boxes, text events from text components and change events from sliders. Every event,
	 * whatever its content, just calls setFileChanged.
	 */
	private class ValueChangedListener implements TTextListener,ItemListener,ChangeListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			setFileChanged();
		}
		
		public void textValueChanged(TTextEvent e)
		{
			setFileChanged();
		}
		
		public void stateChanged(ChangeEvent e)
		{
			setFileChanged();
		}
	}
	
	/**
	 * Walks the component tree depth first. Password fields count as text components, so the
	 * signing passwords are watched too. JButton and JTabbedPane match none of the three types but
	 * are still searched for children.
	 */
	private void registerValueChanged(Component component,ValueChangedListener listener)
	{
		// attach the file changed listener to this component and all of its children
		if(component instanceof JTextComponent)
		{
			JTextComponent text=(JTextComponent)component;
			UIUtil.addTextListener(text,listener);
		}
		else if(component instanceof JSlider)
		{
			JSlider slider=(JSlider)component;
			slider.addChangeListener(listener);
		}
		else if(component instanceof JCheckBox)
		{
			JCheckBox check=(JCheckBox)component;
			check.addItemListener(listener);
		}
		
		// Every Swing component is also a Container, so this also runs for a field that was just
		// matched above. It is the recursion that carries the walk from a content pane through
		// panels, the tabbed pane and scroll pane viewports down to the fields.
		if(component instanceof Container)
		{
			Container container=(Container)component;
			Component[] children=container.getComponents();
			for(int a=0;a<children.length;a++)
			{
				registerValueChanged(children[a],listener);
			}
		}
	}
	
	/**
	 * Copies the manifest's Main-Class value into the applet main class field. With no such line
	 * getManifest returns null, and JTextComponent.setText(null) then clears the field.
	 */
	private void grabMainClass()
	{
		String manifest=txtManifest.getText();
		txtAppletMainClass.setText(getManifest("Main-Class",manifest));
	}
	
	/**
	 * Builds the applet archive list: the output JAR's file name first, then the manifest
	 * Class-Path entries. The manifest's space-separated list becomes the comma-separated form
	 * used by the archive field. Example: output name app.jar and manifest line 'Class-Path:
	 * lib/a.jar lib/b.jar' give 'app.jar, lib/a.jar, lib/b.jar', with StringUtil.combine joining
	 * the split pieces with ', '.
	 */
	private void grabClassPath()
	{
		String manifest=txtManifest.getText();
		String newValue="";
		String outputName=null;
		
		String outputDir=txtOutputDir.getText().trim();
		String outName=txtOutputName.getText().trim();
		// Only the file name is kept. createAppletHTML writes the page into the same output
		// directory as createJAR writes the JAR, both falling back to the root directory, so a
		// bare name lets the page find the archive beside it.
		if(outName.length()>0)
			outputName=FileUtil.getFile(outputDir,outName,"jar").getName();
		
		String classPath=null;
		String cp=getManifest("Class-Path",manifest);
		if(cp!=null)
			classPath=StringUtil.combine(cp.split(" "),", ");
		
		// Both parts are optional. With neither, the field is set to the empty string. The ', '
		// separator appears only when an output name and a class path are both present.
		if(outputName!=null)
			newValue+=outputName;
		if(classPath!=null)
		{
			if(outputName==null)
				newValue+=classPath;
			else
				newValue+=", "+classPath;
		}
		
		// Setting this field fires textValueChanged again for txtAppletClassPath, which rebuilds
		// the HTML preview. That chain is how an output name or manifest edit reaches the page.
		txtAppletClassPath.setText(newValue);
	}
	
	/**
	 * Dispatches by source field. Output name and manifest edits refresh the grabbed applet
	 * values. The three manifest dialog fields rewrite one entry of the result manifest. Every
	 * applet or page field rebuilds the HTML preview. Sources not listed, such as the directory
	 * fields, are ignored here, though ValueChangedListener still marks them as changes.
	 */
	public void textValueChanged(TTextEvent evt)
	{
		Object src=evt.getSource();
		// Output name changes refresh the class path only while "Grab Class Path" is checked, so a
		// typed class path stays.
		if(src==txtOutputName)
		{
			// if output name changed, update class path
			if(chkGrabClassPath.isSelected())
				grabClassPath();
		}
		else if(src==txtManifest)
		{
			// Main class is refreshed before class path. Each refresh sets a listened field and so
			// triggers its own preview rebuild, which means one manifest edit can rebuild the page
			// twice.
			if(chkGrabMainClass.isSelected())
				grabMainClass();
				
			if(chkGrabClassPath.isSelected())
				grabClassPath();
		}
		else if(src==txtMainClass || src==txtClassPath || src==txtSealed)
		{
			// The event text is the edited field's new content, used as the value after the entry
			// name. Only the edited entry is touched; the other two fields are not re-read.
			String manifest=evt.getText();
			String name=null;
			if(src==txtMainClass)
				name="Main-Class";
			else if(src==txtClassPath)
				name="Class-Path";
			else if(src==txtSealed)
				name="Sealed";
			
			// Example: typing com.x.Main into the Main-Class field replaces the value of an
			// existing 'Main-Class:' line in the result manifest, or appends 'Main-Class:
			// com.x.Main' when no such line exists yet.
			insertManifest(name,manifest);
		}
		else if(src==txtAppletMainClass || src==txtAppletClassPath
			|| src==txtAppletWidth || src==txtAppletHeight
			|| src==txtCodeBase || src==txtOtherAttribute
			|| src==txtNoJava || src==txtBoxImage || src==txtBoxMessage
			|| src==txtBoxBGColor || src==txtBoxFGColor
			|| src==txtParamName || src==txtParamValue
			|| src==txtPreAppletTag || src==txtPostAppletTag)
		{
			// Any edit rebuilds the whole page from every field, rather than patching the changed
			// part. The preview therefore always matches the current field values.
			generateHTMLPage();
		}
	}
	
	/**
	 * Restores the form to the bundled template, then applies the user's default output directory
	 * and jarsigner location, and marks the session as new and unmodified. The constructor uses it
	 * for the first fill, and New Settings calls it after confirmSave.
	 */
	private void resetFields()
	{
		// load default settings from template
		Settings defaultSettings=new Settings();
		try
		{
			// The template is the JARMaker.tpl resource beside this class. If it is missing,
			// getResource returns null and openStream throws a NullPointerException, which the
			// catch takes. The form is then loaded from the empty Settings created above.
			InputStream in=getClass().getResource("JARMaker.tpl").openStream();
			defaultSettings=Settings.load(in);
		}
		catch(Exception ex)
		{
			Info.showWarning(this,"JAR Maker default template is not found!");
		}
		
		// loading stops setFileChanged from appending ' *' to the title for each field set during
		// the load. The finally clears it even if loadSettings throws.
		loading=true;
		try
		{
			loadSettings(defaultSettings);
		}
		finally
		{
			loading=false;
		}
		
		// Applied after the template, so these two general defaults override the template's values
		// for the same fields.
		txtOutputDir.setText(GENERAL_SETTINGS.getString("Default Output Directory"));
		txtJarsignerLocation.setText(GENERAL_SETTINGS.getString("Default Jarsigner Location"));
		
		setTitle("JAR Maker");
		// With savedFile cleared, the next Save behaves like Save As and asks for a file.
		savedFile=null;
		savedFileChanged=false;
	}
	
	/**
	 * With no arguments the window starts. With any arguments, only the first is used: it names a
	 * settings file, and a JAR is built on the calling thread with a ConsoleLogger, without any
	 * window or question. Only the JAR step runs in this mode.
	 */
	public static void main(String[] args)
	{
		if(args.length==0)
		{
			// user interface mode
			try
			{
				// Selects a look and feel by class name. If the class is not on the class path,
				// the exception is printed and Swing's default look and feel stays in use.
				UIManager.setLookAndFeel("com.pagosoft.plaf.PgsLookAndFeel");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
			// The frame is built on the event dispatch thread, as Swing requires for creating
			// components. The constructor shows the frame itself.
			java.awt.EventQueue.invokeLater(new Runnable()
			{
				public void run()
				{
					new JARMaker();
				}
			});
			
		}
		else
		{
			// console mode
			Logger logger=new ConsoleLogger();
			// The console run logs the settings path it was given before checking it, so the log
			// always records which file was asked for.
			logger.insertLog("Generating JAR from JAR Maker Settings File :\n'"+args[0]+"'");
			File settingsFile=new File(args[0]);
			// A missing file ends the run with a message on standard output. main then returns
			// normally without trying to load anything.
			if(!settingsFile.exists())
			{
				System.out.println("Settings file : \""+settingsFile.getAbsolutePath()+"\" is not exists!");
				return;
			}
			
			Settings settings=null;
			try
			{
				settings=Settings.load(settingsFile);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				System.out.println("Unable to load settings file :\n\""+settingsFile.getAbsolutePath()+"\"\n\nCaused by : "+ex.toString());
				return;
			}
			
			// Trimmed like the window path trims the field text, so both paths hand createJAR
			// values of the same shape. trim is called directly on each getString result, so these
			// keys must yield a non-null string, from the file or from Settings itself.
			String inputDir=settings.getString("Input Directory").trim();
			String outputDir=settings.getString("Output Directory").trim();
			String outputName=settings.getString("Output File").trim();
			String includedFiles=settings.getString("Included Files/Directory").trim();
			String excludedExtension=settings.getString("Excluded Extension").trim();
			String excludedFiles=settings.getString("Excluded Files/Directories").trim();
			// One array element per manifest line, as in the window path. A blank manifest becomes
			// a one-element array holding an empty string, because "".split("\n") returns [""].
			String[] manifest=settings.getString("Manifest").trim().split("\n");
			// The slider range in the window is 0 to 9, so a file saved by the window holds a
			// value in that range.
			int compression=settings.getInt("JAR Compression Rate");
			// saveSettings stores this flag already combined with the check box's enabled state,
			// so a file saved by the window carries no ticked flag for a blank manifest.
			boolean generateBat=settings.getBoolean("Generate Batch");
			
			// With a null frame, createJAR never prompts. A missing output directory is created
			// and an existing JAR is overwritten, each only noted in the log.
			createJAR(null,inputDir,outputDir,outputName,includedFiles,excludedExtension,excludedFiles,manifest,compression,generateBat,logger);
		}
	}
	
	/**
	 * Switches to the JAR tab first, so the fields that a failed check focuses are on screen.
	 */
	private boolean createJAR()
	{
		tabMain.setSelectedComponent(pnlJAR);
		// Every field is trimmed before use. The batch flag passed is true only when the check box
		// is both ticked and enabled; txtManifestCaretUpdate enables it only while the manifest
		// text is non-blank.
		return createJAR(this,txtInputDir.getText().trim(),txtOutputDir.getText().trim(),
						txtOutputName.getText().trim(),txtIncludedFiles.getText().trim(),
						txtExcludedExtension.getText().trim(),txtExcludedFiles.getText().trim(),
						txtManifest.getText().trim().split("\n"),sliderCompression.getValue(),
						chkGenerateBat.isSelected()&&chkGenerateBat.isEnabled(),this);
	}
	
	/**
	 * Validates paths and output name, asks about directory creation and overwriting when a frame
	 * is given, and turns the three semicolon lists into arrays. It then hands everything to
	 * JARBuilder.createJAR. It returns true only when JARBuilder returns without throwing; every
	 * failed check, cancelled question or exception returns false.
	 */
	private static boolean createJAR(JARMaker maker,String rootDir,String outputDir,String outputName,
									String includedFiles,String excludedExtension,String excludedFiles,
									String[] manifest,int compression,boolean generateBat,Logger logger)
	{
		logger.insertLog("Creating JAR File.");
		
		// An empty output directory means the JAR goes into the root classes directory. The
		// fallback is applied before the root is checked, so when both are empty the reported
		// problem is the root directory.
		if(outputDir.length()==0)
			outputDir=rootDir;
		
		// This check and the output name check report through a warning dialog with a frame, and
		// through the log alone without one.
		if(rootDir.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Root Classes Directory!");
				maker.txtInputDir.requestFocus();
			}
			else
				logger.insertLog("Root classes directory is not specified!");

			return false;
		}
		
		if(outputName.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Output JAR Name!");
				// The name field gets the suggestion application.jar, selected so one keystroke
				// replaces it. The method still returns false, so the user must start the build
				// again.
				maker.txtOutputName.setText("application.jar");
				maker.txtOutputName.selectAll();
				maker.txtOutputName.requestFocus();
			}
			else
				logger.insertLog("Output JAR name is not specified!");
			
			return false;
		}
		
		File rootDirFile=new File(rootDir);
		File outputDirFile=new File(outputDir);
		
		// Existence and directory type are tested separately, so the message tells which condition
		// failed. Both messages go to the log and, with a frame, to an error dialog.
		if(!rootDirFile.exists())
		{
			String msg="Root Classes Directory is not exists :\n"+getPath(rootDirFile);
			logger.insertLog(msg);
			if(maker!=null)
			{
				Info.showError(maker,msg);
				maker.txtInputDir.requestFocus();
			}
			
			return false;
		}
		
		if(!rootDirFile.isDirectory())
		{
			String msg="Root Classes Directory is not a directory :\n"+getPath(rootDirFile);
			logger.insertLog(msg);
			if(maker!=null)
			{
				Info.showError(maker,msg);
				maker.txtInputDir.requestFocus();
			}
			return false;
		}
		
		// Without a frame, a missing output directory is created silently. With one, the user must
		// answer Yes first, and any other answer ends the build as cancelled.
		if(!outputDirFile.exists())
		{
			if(maker!=null)
			{
				String msg="Output directory is not exists :\n"+getPath(outputDirFile);
				logger.insertLog(msg);
				int answer=Info.showConfirm(maker,msg+"\n\nCreate the directory?",JOptionPane.YES_NO_OPTION);
				if(answer!=JOptionPane.YES_OPTION)
				{
					Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
					return false;
				}
			}
			
			logger.insertLog("Creating output directory :\n"+getPath(outputDirFile));
			// mkdirs also creates missing parent directories. A false result is reported as a
			// failure, and the build stops before any JAR is written.
			if(!outputDirFile.mkdirs())
			{
				String msg="Unable to create output directory :\n"+getPath(outputDirFile);
				logger.insertLog(msg);
				if(maker!=null)
					Info.showError(maker,msg);
				
				return false;
			}
		}
		
// final output jar
		File jar=FileUtil.getFile(outputDirFile,outputName,"jar");
		// When the target exists, a frame asks before overwriting and the console path only logs.
		// When it is new, the frame still asks for confirmation with the resolved path, so every
		// window build asks at least one question before writing.
		if(jar.exists())
		{
			if(maker!=null)
			{
				String msg="Output JAR is already exists :\n"+getPath(jar);
				logger.insertLog(msg);
				int answer=Info.showConfirmWarning(maker,"Confirm Overwrite",msg+"\n\nOverwrite?",JOptionPane.YES_NO_OPTION);
				if(answer!=JOptionPane.YES_OPTION)
				{
					maker.txtOutputName.selectAll();
					maker.txtOutputName.requestFocus();
					Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
					return false;
				}
			}
			else
				logger.insertLog("Output JAR is already exists, overwriting JAR file.");
		}
		else if(maker!=null)
		{
			// Any answer but Yes, including closing the dialog, cancels. The name field is
			// selected and focused so the user can type a different output name.
			int answer=Info.showConfirm(maker,"JAR will be created at :\n"+getPath(jar)+"\n\nAre you sure?",JOptionPane.YES_NO_OPTION);
			if(answer!=JOptionPane.YES_OPTION)
			{
				maker.txtOutputName.selectAll();
				maker.txtOutputName.requestFocus();
				Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
				return false;
			}
		}
		
		// Entries are split on semicolons. StringTokenizer skips empty tokens, so 'a;;b' yields
		// two entries and an empty field yields a zero-length array.
		StringTokenizer st=new StringTokenizer(includedFiles,";");
		String[] included=new String[st.countTokens()];
		for(int a=0;a<included.length;a++)
		{
			// Separators are normalized to '/', e.g. on Windows ' com\game ' becomes 'com/game'.
			// On systems whose separator is already '/' only the trim changes anything.
			included[a]=st.nextToken().trim().replace(File.separatorChar,'/');
			// '.', the field's initial value, and entries already ending in '/' are passed on as
			// they are. Other entries are probed against the root directory below.
			if(!(included[a].equalsIgnoreCase(".") || included[a].endsWith("/")))
			{
// the entry may name a file or a directory,
// a directory gets a trailing "/" so the whole directory is added
				String rootDirPath=rootDirFile.getAbsolutePath();
				// A name that is a regular file stays as given. A name that is not a file but
				// resolves to a directory gets the '/' suffix, e.g. 'com/game' becomes
				// 'com/game/'. A name that is neither stays unchanged.
				boolean isFile=new File(rootDirPath,included[a]).isFile();
				boolean isDir=new File(rootDirPath,included[a]+"/").isDirectory();
				if(!isFile && isDir)
					included[a]+="/";
			}
		}

		// Each extension gets a leading dot, so the initial 'java;jar;bat;zip;psd;bmp' becomes
		// .java, .jar, .bat, .zip, .psd and .bmp. The field therefore takes extensions without
		// their dot.
		st=new StringTokenizer(excludedExtension,";");
		String[] excluded=new String[st.countTokens()];
		for(int a=0;a<excluded.length;a++)
			excluded[a]="."+st.nextToken().trim();
		
		// Excluded names get the same trim and separator normalization as included ones, but no
		// directory probing and no '/' suffix.
		st=new StringTokenizer(excludedFiles,";");
		String[] files=new String[st.countTokens()];
		for(int a=0;a<files.length;a++)
			files[a]=st.nextToken().trim().replace(File.separatorChar,'/');
		
		try
		{
			// manifest is the line array and compression the 0 to 9 slider value. How the archive
			// is written from these, and whether a batch file appears, is decided inside
			// JARBuilder.
			JARBuilder.createJAR(rootDirFile,jar,included,excluded,files,manifest,compression,generateBat,logger);
			
			String mes="JAR file is successfully created at :\n"+getPath(jar);
			logger.insertLog(mes);
			if(maker!=null)
				Info.showMessage(maker,"Success!",mes);
			return true;
		}
		catch(Exception ex)
		{
			// Any exception from JARBuilder, checked or unchecked, is printed, logged with its
			// message and shown with a frame, and the method falls through to return false.
			ex.printStackTrace();
			String msg="Unable to create JAR file.\nCaused by :\n"+ex.getMessage();
			logger.insertLog(msg);
			if(maker!=null)
				Info.showError(maker,msg);
		}
		
		return false;
	}
	
	/**
	 * Switches to the Applet HTML tab and passes the applet fields along with the preview text.
	 * The file content is whatever txtAppletHTMLResult holds at that moment, not a fresh
	 * generation.
	 */
	private boolean createAppletHTML()
	{
		tabMain.setSelectedComponent(pnlHTML);
		return createAppletHTML(this,txtInputDir.getText().trim(),txtOutputDir.getText().trim(),
						txtOutputName.getText().trim(),txtAppletMainClass.getText().trim(),
						txtAppletWidth.getText().trim(),txtAppletHeight.getText().trim(),
						txtPageExtension.getText().trim(),txtAppletHTMLResult.getText().trim(),this);
	}

	/**
	 * Same check, confirm and write sequence as createJAR, but the page body arrives ready-made
	 * and is written line by line. Unlike the JAR and signing workers it is not static, though it
	 * still works from its parameters and the maker argument.
	 */
	private boolean createAppletHTML(JARMaker maker,String rootDir,String outputDir,String outputName,
									String appletMainClass,String appletWidth,String appletHeight,
									String pageExt,String pageHTML,Logger logger)
	{
		logger.insertLog("Creating Applet HTML File.");
		
		// Main class, width and height are checked before any path. A missing width is therefore
		// reported even when the output directory is also unusable.
		if(appletMainClass.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Applet Main-Class!");
				maker.txtAppletMainClass.requestFocus();
			}
			else
				logger.insertLog("Applet main-class is not specified!");
			
			return false;
		}
		
		if(appletWidth.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Applet Width!");
				maker.txtAppletWidth.requestFocus();
			}
			else
				logger.insertLog("Applet width is not specified!");
			
			return false;
		}
		
		if(appletHeight.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Applet Height!");
				maker.txtAppletHeight.requestFocus();
			}
			else
				logger.insertLog("Applet height is not specified!");
			
			return false;
		}
		
		// Same fallback as createJAR: with no output directory, the page goes into the root
		// classes directory.
		if(outputDir.length()==0)
			outputDir=rootDir;
		
		if(outputName.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Output HTML Name!");
				maker.txtOutputName.setText("application.jar");
				maker.txtOutputName.selectAll();
				maker.txtOutputName.requestFocus();
			}
			else
				logger.insertLog("Output HTML name is not specified!");
			
			return false;
		}
		
		File outputDirFile=new File(outputDir);
		
		// A missing output directory follows createJAR's rules: silent creation without a frame,
		// and a Yes required with one.
		if(!outputDirFile.exists())
		{
			if(maker!=null)
			{
				String msg="Output directory is not exists :\n"+getPath(outputDirFile);
				logger.insertLog(msg);
				int answer=Info.showConfirm(maker,msg+"\n\nCreate the directory?",JOptionPane.YES_NO_OPTION);
				if(answer!=JOptionPane.YES_OPTION)
				{
					Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
					return false;
				}
			}
			
			logger.insertLog("Creating output directory :\n"+getPath(outputDirFile));
			if(!outputDirFile.mkdirs())
			{
				String msg="Unable to create output directory :\n"+getPath(outputDirFile);
				logger.insertLog(msg);
				if(maker!=null)
					Info.showError(maker,msg);
				
				return false;
			}
		}
		
// final output html
		File html=FileUtil.getFile(outputDirFile,outputName,pageExt);
		// The page path is made from the output directory, the shared output name and the
		// extension from the HTML options dialog, which starts as html.
		if(html.exists())
		{
			if(maker!=null)
			{
				String msg="Output Applet HTML is already exists :\n"+getPath(html);
				logger.insertLog(msg);
				int answer=Info.showConfirmWarning(maker,"Confirm Overwrite",msg+"\n\nOverwrite?",JOptionPane.YES_NO_OPTION);
				if(answer!=JOptionPane.YES_OPTION)
				{
					maker.txtOutputName.selectAll();
					maker.txtOutputName.requestFocus();
					Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
					return false;
				}
			}
			else
				logger.insertLog("Output Applet HTML is already exists, overwriting HTML file.");
		}
		else if(maker!=null)
		{
			int answer=Info.showConfirm(maker,"Applet HTML will be created at :\n"+getPath(html)+"\n\nAre you sure?",JOptionPane.YES_NO_OPTION);
			if(answer!=JOptionPane.YES_OPTION)
			{
				maker.txtOutputName.selectAll();
				maker.txtOutputName.requestFocus();
				Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
				return false;
			}
		}
		
		try
		{
			// FileWriter with append set to false truncates an existing file, so an accepted
			// overwrite replaces the old page completely. The text is written in the platform's
			// default character encoding.
			BufferedWriter writer=new BufferedWriter(new FileWriter(html,false));
			PrintWriter printer=new PrintWriter(writer);
			
			// println converts each '\n' from the text area into the platform line separator and
			// adds one after the last line as well.
			String[] page=pageHTML.split("\n");
			for(int a=0;a<page.length;a++)
				printer.println(page[a]);
			printer.flush();
			printer.close();
			
			String mes="Applet HTML file is successfully created at :\n"+getPath(html);
			logger.insertLog(mes);
			if(maker!=null)
				Info.showMessage(maker,"Success!",mes);
			return true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			String msg="Unable to create Applet HTML file.\nCaused by :\n"+ex.getMessage();
			logger.insertLog(msg);
			if(maker!=null)
				Info.showError(maker,msg);
		}
		
		return false;
	}
	
	/**
	 * Joins the trimmed pre-applet HTML, the generated applet tag and the trimmed post-applet
	 * HTML, shows the result in the read-only preview, and places the caret just inside the
	 * closing applet tag.
	 */
	private void generateHTMLPage()
	{
		
		String appletTag=generateAppletTag().trim();
		String preAppletHTML=txtPreAppletTag.getText().trim();
		String postAppletHTML=txtPostAppletTag.getText().trim();
		
		// A newline follows the pre part only when it is non-empty, and follows the tag only when
		// a post part comes after it. Empty parts therefore leave no blank lines at the start or
		// end.
		if(preAppletHTML.length()>0)
			preAppletHTML+="\n";
		if(postAppletHTML.length()>0)
			appletTag+="\n";

		// The final trim only strips outer whitespace; the pre part is already trimmed, so the
		// caret arithmetic below stays aligned with the text.
		String pageHTML=preAppletHTML+appletTag+postAppletHTML;
		pageHTML=pageHTML.trim();
		
		// Caret example with an empty post part: pre 'A' plus its newline is 2 characters. A
		// 30-character tag then puts the caret at 2+30-9=23, the index where the 9-character
		// '</applet>' starts.
		txtAppletHTMLResult.setText(pageHTML);
		// place the caret right before the closing applet tag
		txtAppletHTMLResult.setCaretPosition(preAppletHTML.length()+StringUtil.trimEnd(appletTag).length()-"</applet>".length());
	}
	
	/**
	 * Builds the applet element. Attributes go on one line in a fixed order. Then comes one
	 * indented param child per non-empty loading-box field and per named parameter, then the
	 * fallback text and the closing tag. codebase and archive are left out when empty; width and
	 * height are always written.
	 */
	private String generateAppletTag()
	{
		String mainClass=txtAppletMainClass.getText().trim();
		String codeBase=txtCodeBase.getText().trim();
		String archive=txtAppletClassPath.getText().trim();
		String width=txtAppletWidth.getText().trim();
		String height=txtAppletHeight.getText().trim();
		String otherAttribute=txtOtherAttribute.getText().trim();
		String noJavaInstalled=txtNoJava.getText().trim();
		String boxImage=txtBoxImage.getText().trim();
		String boxMessage=txtBoxMessage.getText().trim();
		String boxBgColor=txtBoxBGColor.getText().trim();
		String boxFgColor=txtBoxFGColor.getText().trim();
		
		String[] paramName=txtParamName.getText().trim().split("\n");
		String[] paramValue=txtParamValue.getText().trim().split("\n");
		
		StringBuffer tagBuffer=new StringBuffer();
		// code is always the main class plus '.class', e.g. com.x.Game becomes
		// code="com.x.Game.class".
		tagBuffer.append("<applet code=\"").append(mainClass+".class").append("\" ");
		if(codeBase.length()>0)
			tagBuffer.append("codebase=\"").append(codeBase).append("\" ");
		if(archive.length()>0)
			tagBuffer.append("archive=\"").append(archive).append("\" ");
		// Width and height are copied as typed, so units are kept: the initial '400px' appears as
		// width="400px".
		tagBuffer.append("width=\"").append(width).append("\" ");
		tagBuffer.append("height=\"").append(height).append("\" ");
		tagBuffer.append(otherAttribute);
		
		// Every attribute above ends with a space. Trimming drops the last one before '>' when
		// otherAttribute is empty, so the tag reads '... height="400px">' instead of ending in a
		// stray space.
		StringBuffer buffer=new StringBuffer(tagBuffer.toString().trim());
		buffer.append(">\n");
		
		// image, boxmessage, boxbgcolor and boxfgcolor are each written only when their field is
		// non-empty. Their text is read whether or not caretUpdate has disabled the field.
		if(boxImage.length()>0)
			buffer.append("\t").append("<param name=\"image\" value=\"").append(boxImage).append("\" />\n");
		if(boxMessage.length()>0)
			buffer.append("\t").append("<param name=\"boxmessage\" value=\"").append(boxMessage).append("\" />\n");
		if(boxBgColor.length()>0)
			buffer.append("\t").append("<param name=\"boxbgcolor\" value=\"").append(boxBgColor).append("\" />\n");
		if(boxFgColor.length()>0)
			buffer.append("\t").append("<param name=\"boxfgcolor\" value=\"").append(boxFgColor).append("\" />\n");
		
		// Names and values are paired by line index, and blank names are skipped together with
		// their values. Example: names 'a\n\nb' with values '1\n2\n3' give a=1 and b=3.
		for(int a=0;a<paramName.length;a++)
		{
			String name=paramName[a].trim();
			if(name.length()>0)
			{
				String value="";
				// The try covers only the index lookup. When the value area has fewer lines than
				// the name area, the out-of-range index is caught and the empty default is kept,
				// giving value="".
				try
				{
					value=paramValue[a].trim();
				}
				catch(Exception ex)
				{
				}
					
				buffer.append("\t").append("<param name=\"").append(name);
				buffer.append("\" value=\"").append(value).append("\" />\n");
			}
		}
		
		// The fallback text goes in as raw HTML on its own unindented line between the params and
		// the closing tag, so markup such as line breaks or links in it is kept.
		buffer.append(noJavaInstalled).append("\n");
		buffer.append("</applet>");
			
		return buffer.toString();
	}

	/**
	 * Runs the signing worker with the signer tab's fields. After a successful run only, it offers
	 * to store the jarsigner path as the general default. With no default it is stored silently;
	 * one equal ignoring case is left alone; a different one prompts, and only Yes replaces it.
	 */
	private boolean signJAR()
	{
		tabMain.setSelectedComponent(pnlJARSigner);
		
		String inputDir=txtInputDir.getText().trim();
		String outputDir=txtOutputDir.getText().trim();
		String outputName=txtOutputName.getText().trim();
		String signedJarName=txtSignedJAR.getText().trim();
		String jarsignerLocation=txtJarsignerLocation.getText().trim();
		// Passwords are copied out of the password fields into strings and trimmed, so leading or
		// trailing spaces in a password are never passed to jarsigner.
		boolean result=signJAR(this,inputDir,outputDir,outputName,
							   signedJarName,jarsignerLocation,
							   txtKeystore.getText().trim(),
							   txtAlias.getText().trim(),
							   new String(txtPublic.getPassword()).trim(),
							   new String(txtPrivate.getPassword()).trim(),this);

		if(result)
		{
			String current=GENERAL_SETTINGS.getString("Default Jarsigner Location","");
			boolean saveCurrent=false;
			if(current.length()==0)
				saveCurrent=true;
			else if(current.length()>0 && current.equalsIgnoreCase(jarsignerLocation))
				saveCurrent=false;
			else if(current.length()>0 && !current.equalsIgnoreCase(jarsignerLocation))
			{
				String message="Current Default Jarsigner Location :\n"+current+"\n\n"
				+"Update Default Jarsigner Location to :\n"+jarsignerLocation+"?";
				saveCurrent=Info.showConfirm(this,message,JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION;
			}
			
			if(saveCurrent)
			{
				GENERAL_SETTINGS.putString("Default Jarsigner Location",jarsignerLocation);
				// Only the general settings file is written here. The open JMS settings keep their
				// own Jarsigner Location until the user saves them.
				Settings.saveIgnoreException(GENERAL_SETTINGS);
			}
		}
		
		return result;
	}
	
	/**
	 * Checks the tool path, keystore, alias, store password and the JAR to sign. It then works out
	 * the signed output path, asks for confirmation when a frame is given, and runs jarsigner as a
	 * child process, echoing its standard output into the log. The private key password may be
	 * empty.
	 */
	private static boolean signJAR(JARMaker maker,String rootDir,String outputDir,String outputName,
								   String signedJarName,String jarsignerLocation,String keystoreFile,
								   String alias,String publicKey,String privateKey,
								   Logger logger)
	{
		logger.insertLog("Signing JAR File.");
		
		// The checks stop at the first empty value, focusing that field when a frame is present.
		// privateKey has no check because an empty one just leaves out -keypass.
		if(jarsignerLocation.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Jarsigner Binary Location!");
				maker.txtJarsignerLocation.requestFocus();
			}
			else
				logger.insertLog("Jarsigner binary location is not specified!");
			
			return false;
		}
		
		if(keystoreFile.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Keystore File!");
				maker.txtKeystore.requestFocus();
			}
			else
				logger.insertLog("Keystore file is not specified!");
			
			return false;
		}
		
		if(alias.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Keystore Alias!");
				maker.txtAlias.requestFocus();
			}
			else
				logger.insertLog("Keystore alias is not specified!");
			
			return false;
		}
		
		if(publicKey.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Keystore Public Key!");
				maker.txtPublic.requestFocus();
			}
			else
				logger.insertLog("Keystore public key is not specified!");
			
			return false;
		}
		
		// Same output fallback as createJAR, so an unchanged form looks for the JAR exactly where
		// createJAR wrote it.
		if(outputDir.length()==0)
			outputDir=rootDir;
		
		if(outputName.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Original JAR Name!");
				maker.txtOutputName.setText("application.jar");
				maker.txtOutputName.selectAll();
				maker.txtOutputName.requestFocus();
			}
			else
				logger.insertLog("Original JAR Name is not specified!");
			
			return false;
		}
		
		File jarsignerBinary=new File(jarsignerLocation);
		File keystoreCertificate=new File(keystoreFile);
// original jar
		File originalJar=FileUtil.getFile(outputDir,outputName,"jar");
		
		// The existence checks run in order: tool, keystore, original JAR. Each reports the
		// absolute path that was tried, so a relative keystore path shows where it was resolved
		// from.
		if(!jarsignerBinary.exists())
		{
			String msg="Jarsigner Binary is not exists :\n"+getPath(jarsignerBinary);
			logger.insertLog(msg);
			if(maker!=null)
			{
				Info.showError(maker,msg);
				maker.txtJarsignerLocation.requestFocus();
			}
			return false;
		}
		
		if(!keystoreCertificate.exists())
		{
			String msg="Keystore File is not exists :\n"+getPath(keystoreCertificate);
			logger.insertLog(msg);
			if(maker!=null)
			{
				Info.showError(maker,msg);
				maker.txtKeystore.requestFocus();
			}
			return false;
		}
		
		if(!originalJar.exists())
		{
			String msg="Original JAR is not exists :\n"+getPath(originalJar);
			logger.insertLog(msg);
			if(maker!=null)
			{
				Info.showError(maker,msg);
				maker.txtOutputName.requestFocus();
			}
			return false;
		}
		
		// '[original]' is replaced by FileUtil.getName of the original JAR, and '.jar' is
		// appended. Example: if that name is 'app', the pattern 'signed_[original]_v2' becomes
		// signed_app_v2.jar in the original's directory. The resulting absolute path replaces
		// signedJarName for the rest of the method.
		if(signedJarName.length()>0)
		{
// create the absolute path for the signed jar,
// relative to the parent directory of originalJar, which is the output directory
			String fileName=signedJarName.replaceAll("\\[original\\]",FileUtil.getName(originalJar));
			File outSignedJar=new File(originalJar.getParentFile(),fileName+".jar");
			signedJarName=outSignedJar.getAbsolutePath();
		}
		
		// With an empty signed name, no -signedjar is passed below. jarsigner then replaces the
		// original JAR with its signed form, as the field's hint describes.
		if(maker!=null)
		{
			int answer=Info.showConfirm(maker,"Signed JAR will be generated at :\n\""+signedJarName+"\"\n\nAre you sure?",JOptionPane.YES_NO_OPTION);
			if(answer!=JOptionPane.YES_OPTION)
			{
				Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
				return false;
			}
		}
		
		// passwords are masked in the logged command
		String command="\""+jarsignerBinary.getAbsolutePath()+"\" -verbose "
							+"-keystore \""+keystoreCertificate.getAbsolutePath()+"\" "
							+"-storepass \""
							+ StringUtil.padLeft("",'*',publicKey.length()) + "\" "
							+(privateKey.length()==0?"":"-keypass \""
							+ StringUtil.padLeft("",'*',privateKey.length()) + "\" ")
							+(signedJarName.length()==0?"":"-signedjar \"" + signedJarName + "\" ")
							+ "\"" + originalJar.getAbsolutePath() + "\" "
							+ "\"" + alias + "\"";
							
		// This quoted text is for the log only. The process is started from the argument list
		// below, where each element is passed to the program as one argument, so spaces in paths
		// need no quoting there.
		logger.insertLogAppend(command);
		
		try
		{
			// Options come first; the JAR path and alias are the two trailing operands, matching
			// jarsigner's usage of options followed by the JAR file and the alias.
			ArrayList commands=new ArrayList();
			commands.add(jarsignerBinary.getAbsolutePath());
			commands.add("-verbose");
			commands.add("-keystore");
			commands.add(keystoreCertificate.getAbsolutePath());
			commands.add("-storepass");
			commands.add(publicKey);
			// The value given after -storepass is publicKey. -keypass with privateKey is added
			// only when privateKey is non-empty, just as the logged command shows.
			if(privateKey.length()>0)
			{
				commands.add("-keypass");
				commands.add(privateKey);
			}
			if(signedJarName.length()>0)
			{
				commands.add("-signedjar");
				commands.add(signedJarName);
			}
			commands.add(originalJar.getAbsolutePath());
			commands.add(alias);
			
			String[] execute=(String[])commands.toArray(new String[0]);
			// The child runs in the directory that holds the original JAR. A null environment
			// makes it inherit this JVM's environment.
			Process proc=Runtime.getRuntime().exec(execute,null,originalJar.getParentFile());
			// Standard output is echoed to the log line by line and gathered in result. That
			// gathered text becomes the exception message when the exit code is non-zero.
			BufferedReader in=new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String line=null;
// stop after 100 consecutive empty reads
			int count=0;
			String result="";
			while(true)
			{
				line=in.readLine();
				if(line==null)
				{
					// After readLine returns null once, the stream is at its end and later calls
					// also return null. The loop therefore ends after 100 quick null reads in a
					// row. Any real line resets the count.
					if(++count>=100)
					{
						in.close();
						// The output has ended; the exit code is read once jarsigner has exited.
						// A non-zero exit code is turned into an exception whose message is
						// everything jarsigner printed on standard output. The catch block below
						// then reports that text, and the success message is never reached.
						if(proc.waitFor()!=0)
							throw new RuntimeException(result);

						String mes="JAR file is successfully signed, signed JAR is located at :\n"
									+(signedJarName.length()>0?"\""+signedJarName+"\"":getPath(originalJar));
						
						logger.insertLog(mes);
						if(maker!=null)
							Info.showMessage(maker,"Success!",mes);
						return true;
					}
				}
				else
				{
					count=0;
					logger.insertLogAppend(line);
					result+=line+"\n";
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			String msg="";
			// A message beginning with 'CreateProcess:' gets a generic hint about the binary and
			// focuses the jarsigner field. Any other message is shown after removing the literal
			// substrings '-keypass <password>' and '-storepass <password>'.
			if(ex.getMessage().startsWith("CreateProcess:"))
			{
				msg="Failed to execute Jarsigner Binary.\n"
					+"Make sure the file is the right Java Jarsigner Binary.";
				if(maker!=null)
					maker.txtJarsignerLocation.requestFocus();
			}
			else 
			{
// remove any mention of password here
				msg="Unable to sign JAR file.\nCaused by :\n"
					+ex.getMessage().replace("-keypass "+privateKey,"").replace("-storepass "+publicKey,"");
			}
			
			logger.insertLog(msg);
			if(maker!=null)
				Info.showError(maker,msg);
		}
		
		return false;
	}
	
	/**
	 * Runs the keystore worker with the dialog's fields. Validity Days is the formatted field's
	 * value turned into a string, e.g. the initial Integer 0 becomes "0". On success it offers to
	 * store the keytool path as the general default, under the same three cases as signJAR.
	 */
	private boolean createKeyStore()
	{
		String keytoolLocation=txtKeytoolLocation.getText().trim();
		boolean result=createKeyStore(this,keytoolLocation,txtKeystoreOutput.getText().trim(),
						txtKeystoreAlias.getText().trim(),new String(txtPublicKey.getPassword()).trim(),
						new String(txtPrivateKey.getPassword()).trim(),String.valueOf(txtValidityDays.getValue()),
						txtCommonName.getText().trim(),txtOrganizationUnit.getText().trim(),
						txtOrganizationName.getText().trim(),txtCity.getText().trim(),
						txtProvince.getText().trim(),txtCountry.getText().trim(),this);

		// This default is read again only by the constructor, so a stored keytool path shows up in
		// the dialog from the next start of the program.
		if(result)
		{
			String current=GENERAL_SETTINGS.getString("Default Keytool Location","");
			boolean saveCurrent=false;
			if(current.length()==0)
				saveCurrent=true;
			else if(current.length()>0 && current.equalsIgnoreCase(keytoolLocation))
				saveCurrent=false;
			else if(current.length()>0 && !current.equalsIgnoreCase(keytoolLocation))
			{
				String message="Current Default Keytool Location :\n"+current+"\n\n"
				+"Update Default Keytool Location to :\n"+keytoolLocation+"?";
				saveCurrent=Info.showConfirm(this,message,JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION;
			}
			
			if(saveCurrent)
			{
				GENERAL_SETTINGS.putString("Default Keytool Location",keytoolLocation);
				Settings.saveIgnoreException(GENERAL_SETTINGS);
			}
		}
		
		return result;
	}

	/**
	 * Validates the inputs, requires six characters for both passwords, prepares the output
	 * directory and removes an existing keystore after confirmation. It then escapes the
	 * distinguished-name parts and runs keytool -genkey with a DSA key. keytool's error stream is
	 * echoed into the log; its standard output becomes the error text when the exit code is
	 * non-zero.
	 */
	private static boolean createKeyStore(JARMaker maker,String keytoolLocation,String keystoreFileName,
										  String alias,String publicKey,String privateKey,String validityDays,
										  String commonName,String orgUnit,
										  String orgName,String city,String province,String country,
										  Logger logger)
	{
		logger.insertLog("Creating Keystore File.");
		
		if(keytoolLocation.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Keytool Binary Location!");
				maker.txtKeytoolLocation.requestFocus();
			}
			else
				logger.insertLog("Keytool binary location is not specified!");
			
			return false;
		}
		
		if(keystoreFileName.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Output Keystore File!");
				maker.txtKeystoreOutput.requestFocus();
			}
			else
				logger.insertLog("Output keystore file is not specified!");
			
			return false;
		}
		
		if(alias.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Keystore Alias!");
				maker.txtKeystoreAlias.requestFocus();
			}
			else
				logger.insertLog("Keystore alias is not specified!");
			
			return false;
		}
		
		if(publicKey.length()==0)
		{
			if(maker!=null)
			{
				Info.showWarning(maker,"Please specify Keystore Public Key!");
				maker.txtPublicKey.requestFocus();
			}
			else
				logger.insertLog("Keystore public key is not specified!");
			
			return false;
		}
		
		// Checked before any file is touched, so a short password such as 'abc12', with five
		// characters, is refused before a directory is created or an old keystore deleted.
		if(publicKey.length()<6)
		{
			String message="Password must be at least 6 characters!";
			logger.insertLog(message);
			if(maker!=null)
			{
				Info.showWarning(maker,message);
				maker.txtPublicKey.requestFocus();
			}
			
			return false;
		}
		
		// An empty private key password falls back to the store password, so keytool always
		// receives -keypass. A non-empty one must also reach six characters.
		if(privateKey.length()==0)
			privateKey=publicKey;
		else if(privateKey.length()<6)
		{
			String message="Password must be at least 6 characters!";
			logger.insertLog(message);
			if(maker!=null)
			{
				Info.showWarning(maker,message);
				maker.txtPrivateKey.requestFocus();
			}
			
			return false;
		}
		
		File keytoolBinary=new File(keytoolLocation);
		File keystoreSource=new File(keystoreFileName);
		
		// Null when the file name has no directory part. Then no directory is created, and keytool
		// runs in the JVM working directory, since exec then gets a null directory.
		File keyDirectory=keystoreSource.getParentFile();
		
		if(!keytoolBinary.exists())
		{
			String msg="Keytool Binary is not exists :\n"+getPath(keytoolBinary);
			logger.insertLog(msg);
			if(maker!=null)
			{
				Info.showError(maker,msg);
				maker.txtKeytoolLocation.requestFocus();
			}
			return false;
		}

		// A missing parent directory is created with mkdirs, silently without a frame and only
		// after a Yes with one.
		if(keyDirectory!=null && !keyDirectory.exists())
		{
			String msg;
			if(maker!=null)
			{
				msg="Output directory is not exists :\n"+getPath(keyDirectory);
				logger.insertLog(msg);
				int answer=Info.showConfirm(maker,msg+"\n\nCreate the directory?",JOptionPane.YES_NO_OPTION);
				if(answer!=JOptionPane.YES_OPTION)
				{
					Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
					return false;
				}
			}
			
			logger.insertLog("Creating output directory :\n"+getPath(keyDirectory));
			if(!keyDirectory.mkdirs())
			{
				msg="Unable to create output directory :\n"+getPath(keyDirectory);
				logger.insertLog(msg);
				if(maker!=null)
					Info.showError(maker,msg);
				
				return false;
			}
		}
		
		// An existing file needs confirmation with a frame, and is only logged without one.
		if(keystoreSource.exists())
		{
			if(maker!=null)
			{
				String msg="Output Keystore file is already exists :\n"+getPath(keystoreSource);
				logger.insertLog(msg);
				int answer=Info.showConfirmWarning(maker,"Confirm Overwrite",msg+"\n\nOverwrite?",JOptionPane.YES_NO_OPTION);
				if(answer!=JOptionPane.YES_OPTION)
				{
					maker.txtKeystoreOutput.selectAll();
					maker.txtKeystoreOutput.requestFocus();
					Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
					return false;
				}
			}
			else
				logger.insertLog("Output Keystore file is already exists, overwriting Keystore file.");

			// The confirmed old keystore is deleted before keytool runs, so -genkey starts a new
			// store instead of adding an entry to the old one.
			keystoreSource.delete();
		}
		else if(maker!=null)
		{
			int answer=Info.showConfirm(maker,"Keystore file will be created at :\n"+getPath(keystoreSource)+"\n\nAre you sure?",JOptionPane.YES_NO_OPTION);
			if(answer!=JOptionPane.YES_OPTION)
			{
				maker.txtKeystoreOutput.selectAll();
				maker.txtKeystoreOutput.requestFocus();
				Info.showMessage(maker,logger.insertLog("JAR Maker is cancelled by user."));
				return false;
			}
		}
		
		// escape backslashes and commas for the distinguished name
		commonName=commonName.replaceAll("\\\\","\\\\\\\\").replaceAll(",","\\\\,");
		// Backslashes are doubled first, then commas get a backslash, so the backslash added
		// before a comma is not doubled again. Example: 'Dept, East' becomes 'Dept\, East' and
		// 'A\B' becomes 'A\\B'.
		orgUnit=orgUnit.replaceAll("\\\\","\\\\\\\\").replaceAll(",","\\\\,");
		orgName=orgName.replaceAll("\\\\","\\\\\\\\").replaceAll(",","\\\\,");
		city=city.replaceAll("\\\\","\\\\\\\\").replaceAll(",","\\\\,");
		province=province.replaceAll("\\\\","\\\\\\\\").replaceAll(",","\\\\,");
		country=country.replaceAll("\\\\","\\\\\\\\").replaceAll(",","\\\\,");
		
		// passwords are masked in the logged command
		String command="\""+keytoolBinary.getAbsolutePath() + "\" -genkey "
							+ "-keyalg DSA "
							+ "-alias \"" + alias + "\" "
							+ "-keypass \""
							+ StringUtil.padLeft("",'*',privateKey.length()) + "\" "
							+ "-dname \"CN=" + commonName
							+ ", OU=" + orgUnit
							+ ", O=" + orgName
							+ ", L=" + city
							+ ", S=" + province
							+ ", C=" + country + "\" "
							+ "-keystore \"" + keystoreSource.getAbsolutePath() + "\" "
							+ "-storepass \""
							+ StringUtil.padLeft("",'*',publicKey.length()) + "\" "
							+ (validityDays.length()>0 && !validityDays.equals("0")?"-validity "
							+ validityDays + " ":"") + "-v";
		// Logged copy of the keytool command with both passwords masked by '*' of the same length.
		// The -validity part is added under the same rule as in the command below.
		logger.insertLogAppend(command);
		
		try
		{
			// Same arguments as the logged command, but with the real passwords and no quoting.
			// -dname is a single argument, so its commas and spaces reach keytool unchanged.
			ArrayList commands=new ArrayList();
			commands.add(keytoolBinary.getAbsolutePath());
			commands.add("-genkey");
			commands.add("-keyalg");
			commands.add("DSA");
			commands.add("-alias");
			commands.add(alias);
			commands.add("-keypass");
			commands.add(privateKey);
			commands.add("-dname");
			commands.add("CN="+commonName+", OU="+orgUnit+", O="+orgName+", L="+city+", S="+province+", C="+country);
			commands.add("-keystore");
			commands.add(keystoreSource.getAbsolutePath());
			commands.add("-storepass");
			commands.add(publicKey);
			// An empty value and exactly "0" both leave out -validity, so keytool uses its own
			// default validity. Any other string is passed as given.
			if(validityDays.length()>0 && !validityDays.equals("0"))
			{
				commands.add("-validity");
				commands.add(validityDays);
			}
			commands.add("-v");
			
			String[] execute=(String[])commands.toArray(new String[0]);
			Process proc=Runtime.getRuntime().exec(execute,null,keystoreSource.getParentFile());
			// The error stream is read to its end first, using the same counted-null loop as
			// signJAR. Standard output is collected only afterwards, for the failure message.
			BufferedReader in=new BufferedReader(new InputStreamReader(proc.getErrorStream()));
			String line=null;
// stop after 100 consecutive empty reads
			int count=0;
			while(true)
			{
				line=in.readLine();
				if(line==null)
				{
					if(++count>=100)
					{
						break;
					}
				}
				else
				{
					count=0;
					logger.insertLogAppend(line);
				}
			}
			
			in.close();
			// Standard output is read with a plain loop that stops at the first null, since it is
			// needed only as failure text.
			in=new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String result="";
			while((line=in.readLine())!=null)
				result+=line+"\n";
			
			in.close();
			// Both streams have ended; the exit code is read once keytool has exited.
			// Non-zero exit means failure. The message then goes through the catch below, which
			// strips "-keypass <password>" and "-storepass <password>" only where they appear
			// literally.
			if(proc.waitFor()!=0)
				throw new RuntimeException(result);
			
			String mes="Keystore file is successfully created at :\n"+getPath(keystoreSource);
			logger.insertLog(mes);
			if(maker!=null)
				Info.showMessage(maker,"Success!",mes);
			return true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			String msg="";
			// The same message handling as signJAR: a hint about the binary for 'CreateProcess:'
			// messages, otherwise the message with literal password options removed.
			if(ex.getMessage().startsWith("CreateProcess:"))
			{
				msg="Failed to execute Keytool Binary.\n"
					+"Make sure the file is the right Java Keytool Binary.";
				if(maker!=null)
					maker.txtKeytoolLocation.requestFocus();
			}
			else 
			{
// remove any mention of password here
				msg="Unable to create Keystore file.\nCaused by :\n"
					+ex.getMessage().replace("-keypass "+privateKey,"").replace("-storepass "+publicKey,"");
			}
			
			logger.insertLog(msg);
			if(maker!=null)
				Info.showError(maker,msg);
		}
		
		return false;
	}
/**
 * sets the manifest entry in txtResultManifest, appending it when it is missing
 */	
	private void insertManifest(String manifestName,String value)
	{
		// Works on the result manifest shown in the manifest dialog, not on the JAR tab's
		// manifest. Its text reaches txtManifest only when Set Manifest is pressed.
		String[] manifests=txtResultManifest.getText().split("\n");
		boolean updated=false;
		for(int a=0;a<manifests.length;a++)
		{
			// A line matches when the text before its first colon, trimmed, equals the name
			// ignoring case. Only the first match is rewritten; later duplicates stay as they are.
			int pos=manifests[a].indexOf(":");
			if(pos!=-1)
			{
				String name=manifests[a].substring(0,pos).trim();
				if(name.equalsIgnoreCase(manifestName))
				{
					// The line's original name spelling and colon are kept, and everything after
					// them becomes one space plus the new value. Example: 'main-class:  Old' with
					// value New becomes 'main-class: New'.
					manifests[a]=manifests[a].substring(0,pos+1)+" "+value;
					updated=true;
					break;
				}
			}
		}

		// With no match, the entry is appended on a new line. The outer trim keeps an empty
		// manifest from starting with a blank line, e.g. '' becomes 'Sealed: true'.
		if(updated)
		{
			StringBuffer buffer=new StringBuffer();
			for(int a=0;a<manifests.length;a++)
				buffer.append(manifests[a]).append("\n");
			
			// Rejoining and trimming drops trailing blank lines. An empty value leaves a 'Name:'
			// line with nothing after the colon, which removeOrphanManifest later removes.
			txtResultManifest.setText(buffer.toString().trim());
		}
		else
			txtResultManifest.setText((txtResultManifest.getText()+"\n"+manifestName+": "+value).trim());
	}
/**
 * removes orphan manifest entries (a name with no value, like "Main-Class:")
 * from txtResultManifest
 */	
	private String removeOrphanManifest(String manifest)
	{
		// Filters the current text of txtResultManifest. Example: 'Main-Class:\nSealed: true\nfoo'
		// yields 'Sealed: true\nfoo'.
		String[] manifests=txtResultManifest.getText().split("\n");
		StringBuffer buffer=new StringBuffer();
		for(int a=0;a<manifests.length;a++)
		{
			int pos=manifests[a].indexOf(":");
// keep lines without a colon or with a value after the colon
			if(pos==-1 || manifests[a].substring(pos+1).trim().length()!=0)
				buffer.append(manifests[a]).append("\n");
		}
		
		// The trim removes the newline added after the last kept line.
		return buffer.toString().trim();
	}
/**
 * gets manifest value with specific name from a manifest
 */	
	private String getManifest(String manifestName,String manifest)
	{
		// Scans line by line and splits each at its first colon only, so a value such as 'a:b' in
		// 'X-Ref: a:b' comes back whole.
		String[] manifests=manifest.split("\n");
		for(int a=0;a<manifests.length;a++)
		{
			int pos=manifests[a].indexOf(":");
			if(pos!=-1)
			{
				String name=manifests[a].substring(0,pos).trim();
				if(name.equalsIgnoreCase(manifestName))
				{
					// A matching line with nothing after the colon returns an empty string, not
					// null. Callers that test for null, such as grabClassPath, then treat the
					// entry as present.
					return manifests[a].substring(pos+1).trim();
				}
			}
		}
		
		// null means no line has this name. grabMainClass turns it into a cleared field, and the
		// manifest template button does the same for the three dialog fields.
		return null;
	}
	
/**
 * insert log and return it back
 */	
	public String insertLog(String log)
	{
		// Each top-level message gets the '> ' prefix and a separator rule, ending one step in the
		// log. Returning the text lets a caller log and show a message in one expression, e.g.
		// Info.showMessage(maker, logger.insertLog(...)).
		txtLog.append("> "+log+"\n");
		txtLog.append("===========================\n");
		return log;
	}

/**
 * insert log and return it back
 */	
	public String insertLogAppend(String log)
	{
		// Writes detail lines, such as echoed commands and tool output, with the same prefix but
		// no rule, so they stay grouped under the step that came before.
		txtLog.append("> "+log+"\n");
		return log;
	}
	
	private static String getPath(File file)
	{
		// Quotes the absolute path for messages, so a relative 'out' shows as the full path it
		// resolves to, wrapped in double quotes.
		return "\""+file.getAbsolutePath()+"\"";
	}
	
	/**
	 * True only while resetFields loads the template, so setFileChanged leaves the title alone.
	 * loadSettings(File) does not set it.
	 */
	private boolean loading;
	
	/**
	 * The dirty flag that confirmSave reads. Any watched edit sets it; a reset, a successful load
	 * or a successful save clears it.
	 */
	private boolean savedFileChanged;
	/**
	 * The JMS file the form was last loaded from or saved to, or null in a new session, which
	 * makes Save ask for a file.
	 */
	private File savedFile;
	
	/**
	 * Copies every key into its field, using the same key strings saveSettings writes. Setting a
	 * field can fire its listeners, so the grabbed values and the dirty flag may change during the
	 * load. Both callers set savedFileChanged and the title afterwards.
	 */
	private void loadSettings(Settings settings)
	{
		txtOutputDir.setText(settings.getString("Output Directory"));
		txtOutputName.setText(settings.getString("Output File"));
		
		txtInputDir.setText(settings.getString("Input Directory"));
		
		// The slider's model clamps to its 0 to 9 range, so a stored 12 would show as 9. The
		// slider's change listener updates the number label next to it.
		sliderCompression.setValue(settings.getInt("JAR Compression Rate"));
		
		txtManifest.setText(settings.getString("Manifest"));
		
		// Stored as selected, but createJAR and saveSettings count it only while it is enabled,
		// which depends on the manifest text loaded above.
		chkGenerateBat.setSelected(settings.getBoolean("Generate Batch"));
		
		txtIncludedFiles.setText(settings.getString("Included Files/Directory"));
		txtExcludedExtension.setText(settings.getString("Excluded Extension"));
		txtExcludedFiles.setText(settings.getString("Excluded Files/Directories"));
		
		txtAppletMainClass.setText(settings.getString("Applet Main Class"));
		// Each grab box is set after its field. When a box turns on, itemStateChanged overwrites
		// the stored text with the value grabbed from the manifest. A box already ticked fires no
		// event, so the stored text stays.
		chkGrabMainClass.setSelected(settings.getBoolean("Grab Main Class"));
		txtAppletClassPath.setText(settings.getString("Applet Class Path"));
		chkGrabClassPath.setSelected(settings.getBoolean("Grab Class Path"));
		txtAppletWidth.setText(settings.getString("Applet Width"));
		txtAppletHeight.setText(settings.getString("Applet Height"));
		txtCodeBase.setText(settings.getString("Applet Code Base"));
		txtOtherAttribute.setText(settings.getString("Applet Other Attribute"));
		txtNoJava.setText(settings.getString("Applet No Java Installed"));
		txtBoxImage.setText(settings.getString("Applet Box Image"));
		txtBoxMessage.setText(settings.getString("Applet Box Message"));
		txtBoxBGColor.setText(settings.getString("Applet Box BG Color"));
		txtBoxFGColor.setText(settings.getString("Applet Box FG Color"));
		txtParamName.setText(settings.getString("Applet Param Name"));
		txtParamValue.setText(settings.getString("Applet Param Value"));
		txtAppletHTMLResult.setText(settings.getString("Applet Result"));
		txtPageExtension.setText(settings.getString("Applet Page Extension"));
		txtPreAppletTag.setText(settings.getString("Applet Pre-Applet Tag"));
		txtPostAppletTag.setText(settings.getString("Applet Post-Applet Tag"));

		txtSignedJAR.setText(settings.getString("Signed JAR File"));
		txtJarsignerLocation.setText(settings.getString("Jarsigner Location"));
		txtKeystore.setText(settings.getString("Keystore File"));
		txtAlias.setText(settings.getString("Keystore Alias"));
		// saveSettings leaves the signing passwords empty; those that older files hold are still read.
		txtPublic.setText(settings.getString("Public Key"));
		txtPrivate.setText(settings.getString("Private Key"));
	}
	
	/**
	 * Writes each field under the key loadSettings reads. Renaming a key in only one of the two
	 * methods breaks the round trip for that field.
	 */
	private void saveSettings(Settings settings)
	{
		settings.putString("Output Directory",txtOutputDir.getText());
		settings.putString("Output File",txtOutputName.getText());
		
		settings.putString("Input Directory",txtInputDir.getText());
		
		settings.putInt("JAR Compression Rate",sliderCompression.getValue());
		
		settings.putString("Manifest",txtManifest.getText());
		
		// Stored already combined with the enabled state, so a ticked box under a blank manifest
		// is saved as false.
		settings.putBoolean("Generate Batch",chkGenerateBat.isSelected()&&chkGenerateBat.isEnabled());
		
		settings.putString("Included Files/Directory",txtIncludedFiles.getText());
		settings.putString("Excluded Extension",txtExcludedExtension.getText());
		settings.putString("Excluded Files/Directories",txtExcludedFiles.getText());
		
		settings.putString("Applet Main Class",txtAppletMainClass.getText());
		settings.putBoolean("Grab Main Class",chkGrabMainClass.isSelected());
		
		settings.putString("Applet Class Path",txtAppletClassPath.getText());
		settings.putBoolean("Grab Class Path",chkGrabClassPath.isSelected());
		settings.putString("Applet Width",txtAppletWidth.getText());
		settings.putString("Applet Height",txtAppletHeight.getText());
		settings.putString("Applet Code Base",txtCodeBase.getText());
		settings.putString("Applet Other Attribute",txtOtherAttribute.getText());
		settings.putString("Applet No Java Installed",txtNoJava.getText());
		settings.putString("Applet Box Image",txtBoxImage.getText());
		settings.putString("Applet Box Message",txtBoxMessage.getText());
		settings.putString("Applet Box BG Color",txtBoxBGColor.getText());
		settings.putString("Applet Box FG Color",txtBoxFGColor.getText());
		settings.putString("Applet Param Name",txtParamName.getText());
		settings.putString("Applet Param Value",txtParamValue.getText());
		// The preview text is saved as well; after Open it is restored before any page option is
		// edited.
		settings.putString("Applet Result",txtAppletHTMLResult.getText());
		settings.putString("Applet Page Extension",txtPageExtension.getText());
		settings.putString("Applet Pre-Applet Tag",txtPreAppletTag.getText());
		settings.putString("Applet Post-Applet Tag",txtPostAppletTag.getText());
		
		settings.putString("Signed JAR File",txtSignedJAR.getText());
		settings.putString("Jarsigner Location",txtJarsignerLocation.getText());
		settings.putString("Keystore File",txtKeystore.getText());
		settings.putString("Keystore Alias",txtAlias.getText());
		// The signing passwords are not written to the file; they are typed again after Open.
		settings.putString("Public Key","");
		settings.putString("Private Key","");
	}
	
	/**
	 * The chosen path is first passed through FileUtil.setExtension with JMS. If loading fails, an
	 * error dialog appears and the form, savedFile and title stay as they were.
	 */
	private void loadSettings(File file)
	{
		File settingsFile=FileUtil.setExtension(file,"JMS");
		Settings settings=null;
		try
		{
			settings=Settings.load(settingsFile);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			// ex.toString() includes the exception class name, so the dialog shows the kind of
			// failure as well as its message.
			Info.showError(this,"Error Loading File","Unable to load settings file from :\n\""+settingsFile.getAbsolutePath()+"\"\n\nCaused by : "+ex.toString());
			
			return;
		}
		
		loadSettings(settings);
		
		// Only a successful load sets savedFile and a title with the file name. This replaces any
		// ' *' added while the fields were being filled.
		savedFile=settingsFile;
		savedFileChanged=false;
		setTitle("JAR Maker - "+savedFile.getName());
	}
	
	/**
	* returns true if the settings were saved successfully
	*/	
	private boolean saveSettings(File file)
	{
		// A null file means Save As: the chooser is shown, the JMS extension is applied, and an
		// existing file needs an explicit Yes to be overwritten. A non-null file, from Save in a
		// session that already has one, is overwritten without asking.
		if(file==null)
		{
			if(FileUtil.showFileSave(this,chooserSettingsFile,"Save Settings File"))
			{
				file=FileUtil.setExtension(chooserSettingsFile.getSelectedFile(),"JMS");
				if(file.exists())
				{
					if(Info.showConfirm(this,"File already exists, overwrite?",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
						return false;
				}
			}
		}
		
		// Reached with null when the Save dialog was cancelled, so nothing is written and the
		// caller sees false.
		if(file==null)
			return false;
		
		Settings settings=new Settings();
		saveSettings(settings);
		
		File settingsFile=FileUtil.setExtension(file,"JMS");
		try
		{
			Settings.save(settings,settingsFile);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			// On failure savedFile, the dirty flag and the title are left as they were, so
			// confirmSave keeps offering to save.
			Info.showError(this,"Error Saving File","Unable to save settings file to :\n\""+settingsFile.getAbsolutePath()+"\"\n\nCaused by : "+ex.toString());
			
			return false;
		}
		
		savedFile=settingsFile;
		savedFileChanged=false;
		setTitle("JAR Maker - "+savedFile.getName());

		// The success message names the path that was actually written, including the forced
		// extension.
		Info.showMessage(this,"Settings file has been saved to :\n\""+settingsFile.getAbsolutePath()+"\"");
		
		return true;
	}
	
	/**
	 * The three choosers live as long as the frame, so each reopens in the folder last used with
	 * it. One picks directories only, one JMS settings files, and one any file, starting in the
	 * user directory.
	 */
	private JFileChooser chooserDir=FileUtil.getFileChooser(JFileChooser.DIRECTORIES_ONLY);
	private JFileChooser chooserSettingsFile=FileUtil.getFileChooser("JMS","JAR Maker Settings Files (*.JMS)");
	private JFileChooser chooserAll=new JFileChooser(FileUtil.USER_DIRECTORY);
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Creates every component first and configures them afterwards: seven dialogs owned by
		// this frame, the output row, five tabs and the menu bar. Labels, separators and scroll
		// panes used only for layout are locals of this method. Components that other methods read
		// or write are fields.
		dlgJARAdvanced = new javax.swing.JDialog(this);
		txtIncludedFiles = new javax.swing.JTextField();
		txtExcludedFiles = new javax.swing.JTextField();
		txtExcludedExtension = new javax.swing.JTextField();
		btnCloseAdvancedJAR = new javax.swing.JButton();
		javax.swing.JLabel lblExcludedExtensionHint = new javax.swing.JLabel();
		javax.swing.JLabel lblExcludedFilesHint = new javax.swing.JLabel();
		javax.swing.JLabel lblExcludedFiles = new javax.swing.JLabel();
		javax.swing.JLabel lblExcludedExtension = new javax.swing.JLabel();
		javax.swing.JLabel lblIncludedFiles = new javax.swing.JLabel();
		javax.swing.JLabel lblIncludedFilesHint = new javax.swing.JLabel();
		dlgManifest = new javax.swing.JDialog(this);
		txtMainClass = new javax.swing.JTextField();
		txtClassPath = new javax.swing.JTextField();
		txtSealed = new javax.swing.JTextField();
		javax.swing.JScrollPane scrResultManifest = new javax.swing.JScrollPane();
		txtResultManifest = new javax.swing.JTextArea();
		btnAddManifest = new javax.swing.JButton();
		btnCancelManifest = new javax.swing.JButton();
		javax.swing.JLabel lblMainClass = new javax.swing.JLabel();
		javax.swing.JLabel lblMainClassHint = new javax.swing.JLabel();
		javax.swing.JLabel lblClassPath = new javax.swing.JLabel();
		javax.swing.JLabel lblClassPathHint = new javax.swing.JLabel();
		javax.swing.JLabel lblManifestResult = new javax.swing.JLabel();
		javax.swing.JLabel lblSealed = new javax.swing.JLabel();
		javax.swing.JLabel lblSealedHint = new javax.swing.JLabel();
		dlgKeystore = new javax.swing.JDialog(this);
		lblKeytoolLocation = new javax.swing.JLabel();
		txtKeytoolLocation = new javax.swing.JTextField();
		btnBrowseKeytool = new javax.swing.JButton();
		lblOutputKeystore = new javax.swing.JLabel();
		txtKeystoreOutput = new javax.swing.JTextField();
		btnBrowseKeystoreOutput = new javax.swing.JButton();
		txtKeystoreAlias = new javax.swing.JTextField();
		txtPublicKey = new javax.swing.JPasswordField();
		txtPrivateKey = new javax.swing.JPasswordField();
		txtValidityDays = new javax.swing.JFormattedTextField();
		javax.swing.JPanel pnlKeystoreIdentities = new javax.swing.JPanel();
		txtCommonName = new javax.swing.JTextField();
		txtOrganizationUnit = new javax.swing.JTextField();
		txtOrganizationName = new javax.swing.JTextField();
		txtCity = new javax.swing.JTextField();
		txtProvince = new javax.swing.JTextField();
		txtCountry = new javax.swing.JTextField();
		javax.swing.JLabel lblCommonName = new javax.swing.JLabel();
		javax.swing.JLabel lblOrganizationUnit = new javax.swing.JLabel();
		javax.swing.JLabel lblOrganizationName = new javax.swing.JLabel();
		javax.swing.JLabel lblCity = new javax.swing.JLabel();
		javax.swing.JLabel lblProvince = new javax.swing.JLabel();
		javax.swing.JLabel lblCountry = new javax.swing.JLabel();
		btnGenerateKeystore = new javax.swing.JButton();
		btnCancelKeystore = new javax.swing.JButton();
		javax.swing.JLabel lblKeystoreOutputHint = new javax.swing.JLabel();
		javax.swing.JLabel lblKeystoreAlias = new javax.swing.JLabel();
		javax.swing.JLabel lblKeystoreAliasHint = new javax.swing.JLabel();
		javax.swing.JLabel lblPublicKey = new javax.swing.JLabel();
		javax.swing.JLabel lblPublicKeyHint = new javax.swing.JLabel();
		javax.swing.JLabel lblPrivateKey = new javax.swing.JLabel();
		javax.swing.JLabel lblPrivateKeyHint = new javax.swing.JLabel();
		javax.swing.JLabel lblKeytoolHint = new javax.swing.JLabel();
		javax.swing.JLabel lblValidityDays = new javax.swing.JLabel();
		javax.swing.JLabel lblValidityDaysHint = new javax.swing.JLabel();
		dlgLog = new javax.swing.JDialog(this);
		javax.swing.JScrollPane scrLog = new javax.swing.JScrollPane();
		txtLog = new javax.swing.JTextArea();
		dlgAppletAdvanced = new javax.swing.JDialog(this);
		txtCodeBase = new javax.swing.JTextField();
		txtOtherAttribute = new javax.swing.JTextField();
		txtNoJava = new javax.swing.JTextField();
		txtBoxImage = new javax.swing.JTextField();
		txtBoxMessage = new javax.swing.JTextField();
		txtBoxBGColor = new javax.swing.JTextField();
		btnBoxBGColor = new javax.swing.JButton();
		txtBoxFGColor = new javax.swing.JTextField();
		btnBoxFGColor = new javax.swing.JButton();
		javax.swing.JScrollPane scrParamName = new javax.swing.JScrollPane();
		txtParamName = new javax.swing.JTextArea();
		javax.swing.JScrollPane scrParamValue = new javax.swing.JScrollPane();
		txtParamValue = new javax.swing.JTextArea();
		btnCloseAdvancedApplet = new javax.swing.JButton();
		javax.swing.JLabel lblOtherAttribute = new javax.swing.JLabel();
		javax.swing.JLabel lblOtherAttributeHint = new javax.swing.JLabel();
		javax.swing.JLabel lblNoJava = new javax.swing.JLabel();
		javax.swing.JLabel lblNoJavaHint = new javax.swing.JLabel();
		javax.swing.JLabel lblCodeBase = new javax.swing.JLabel();
		javax.swing.JLabel lblCodeBaseHint = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxImage = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxImageHint = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxMessage = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxMessageHint = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxColor = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxColorHint = new javax.swing.JLabel();
		javax.swing.JSeparator sepAppletTag = new javax.swing.JSeparator();
		javax.swing.JLabel lblBoxBackground = new javax.swing.JLabel();
		javax.swing.JSeparator sepAppletBox = new javax.swing.JSeparator();
		javax.swing.JLabel lblParam = new javax.swing.JLabel();
		javax.swing.JLabel lblParamHint = new javax.swing.JLabel();
		javax.swing.JLabel lblParamName = new javax.swing.JLabel();
		javax.swing.JLabel lblParamValue = new javax.swing.JLabel();
		javax.swing.JLabel lblBoxForeground = new javax.swing.JLabel();
		dlgAppletPage = new javax.swing.JDialog(this);
		txtPageExtension = new javax.swing.JTextField();
		javax.swing.JScrollPane scrPreAppletTag = new javax.swing.JScrollPane();
		txtPreAppletTag = new javax.swing.JTextArea();
		javax.swing.JScrollPane scrPostAppletTag = new javax.swing.JScrollPane();
		txtPostAppletTag = new javax.swing.JTextArea();
		btnClosePageApplet = new javax.swing.JButton();
		javax.swing.JLabel lblPageExtension = new javax.swing.JLabel();
		javax.swing.JLabel lblPageExtensionHint = new javax.swing.JLabel();
		javax.swing.JLabel lblPreAppletTagHint = new javax.swing.JLabel();
		javax.swing.JLabel lblPostAppletTagHint = new javax.swing.JLabel();
		javax.swing.JLabel lblPreAppletTag = new javax.swing.JLabel();
		javax.swing.JLabel lblPostAppletTag = new javax.swing.JLabel();
		javax.swing.JLabel lblHTMLResult = new javax.swing.JLabel();
		javax.swing.JScrollPane scrAppletHTMLResult = new javax.swing.JScrollPane();
		txtAppletHTMLResult = new javax.swing.JTextArea();
		dlgOptions = new javax.swing.JDialog(this);
		txtDefaultOutputDir = new javax.swing.JTextField();
		btnBrowseDefaultOutputDir = new javax.swing.JButton();
		txtDefaultJarsigner = new javax.swing.JTextField();
		btnBrowseDefaultJarsigner = new javax.swing.JButton();
		txtDefaultKeytool = new javax.swing.JTextField();
		btnBrowseDefaultKeytool = new javax.swing.JButton();
		btnOptionsOK = new javax.swing.JButton();
		btnOptionsCancel = new javax.swing.JButton();
		javax.swing.JLabel lblDefaultKeytool = new javax.swing.JLabel();
		javax.swing.JLabel lblDefaultKeytoolHint = new javax.swing.JLabel();
		javax.swing.JLabel lblDefaultJarsigner = new javax.swing.JLabel();
		javax.swing.JLabel lblDefaultJarsignerHint = new javax.swing.JLabel();
		javax.swing.JLabel lblDefaultOutputDir = new javax.swing.JLabel();
		javax.swing.JLabel lblDefaultOutputDirHint = new javax.swing.JLabel();
		// field labels share this bold font, hint labels share the smaller plain font
		javax.swing.JLabel outputFileLabel = new javax.swing.JLabel();
		// This bold font is copied to every field label below through getFont, so changing this
		// one derivation restyles them all.
		outputFileLabel.setFont(outputFileLabel.getFont().deriveFont(java.awt.Font.BOLD));
		javax.swing.JLabel outputNameHint = new javax.swing.JLabel();
		// Hint labels copy this font: plain, one point smaller than the default label font.
		outputNameHint.setFont(outputNameHint.getFont().deriveFont(java.awt.Font.PLAIN, outputNameHint.getFont().getSize() - 1));
		txtOutputDir = new javax.swing.JTextField();
		btnBrowseOutputDir = new javax.swing.JButton();
		txtOutputName = new javax.swing.JTextField();
		tabMain = new javax.swing.JTabbedPane();
		pnlJAR = new javax.swing.JPanel();
		txtInputDir = new javax.swing.JTextField();
		btnBrowseInputDir = new javax.swing.JButton();
		sliderCompression = new javax.swing.JSlider();
		// Gives the slider the height of a text field. A later call in this method replaces this
		// preferred size with the input directory field's full preferred size.
		sliderCompression.setPreferredSize(new Dimension(sliderCompression.getPreferredSize().width,txtExcludedFiles.getPreferredSize().height));
		lblCompression = new javax.swing.JLabel();
		chkManifest = new javax.swing.JCheckBox();
		btnJARAdvanced = new javax.swing.JButton();
		btnManifestTemplate = new javax.swing.JButton();
		scrManifest = new javax.swing.JScrollPane();
		txtManifest = new javax.swing.JTextArea();
		chkGenerateBat = new javax.swing.JCheckBox();
		btnCreateJAR = new javax.swing.JButton();
		javax.swing.JLabel lblInputDir = new javax.swing.JLabel();
		javax.swing.JLabel lblInputDirHint = new javax.swing.JLabel();
		javax.swing.JLabel lblCompressionRate = new javax.swing.JLabel();
		javax.swing.JLabel lblCompressionHint = new javax.swing.JLabel();
		javax.swing.JLabel lblManifest = new javax.swing.JLabel();
		pnlJNLP = new javax.swing.JPanel();
		pnlHTML = new javax.swing.JPanel();
		txtAppletMainClass = new javax.swing.JTextField();
		chkGrabMainClass = new javax.swing.JCheckBox();
		txtAppletClassPath = new javax.swing.JTextField();
		chkGrabClassPath = new javax.swing.JCheckBox();
		txtAppletWidth = new javax.swing.JTextField();
		txtAppletHeight = new javax.swing.JTextField();
		btnAppletAdvanced = new javax.swing.JButton();
		btnAppletPage = new javax.swing.JButton();
		btnCreateAppletHTML = new javax.swing.JButton();
		javax.swing.JLabel lblAppletMainClass = new javax.swing.JLabel();
		javax.swing.JLabel lblAppletMainClassHint = new javax.swing.JLabel();
		javax.swing.JLabel lblAppletClassPath = new javax.swing.JLabel();
		javax.swing.JLabel lblAppletClassPathHint = new javax.swing.JLabel();
		javax.swing.JLabel lblDimension = new javax.swing.JLabel();
		javax.swing.JLabel lblWidth = new javax.swing.JLabel();
		javax.swing.JLabel lblHeight = new javax.swing.JLabel();
		javax.swing.JLabel lblDimensionHint = new javax.swing.JLabel();
		pnlJARSigner = new javax.swing.JPanel();
		txtSignedJAR = new javax.swing.JTextField();
		txtJarsignerLocation = new javax.swing.JTextField();
		btnBrowseJARSigner = new javax.swing.JButton();
		txtKeystore = new javax.swing.JTextField();
		btnBrowseKeystore = new javax.swing.JButton();
		btnGenKeystore = new javax.swing.JButton();
		pnlKeystoreAuthentication = new javax.swing.JPanel();
		txtAlias = new javax.swing.JTextField();
		txtPublic = new javax.swing.JPasswordField();
		txtPrivate = new javax.swing.JPasswordField();
		javax.swing.JLabel lblAlias = new javax.swing.JLabel();
		javax.swing.JLabel lblPublic = new javax.swing.JLabel();
		javax.swing.JLabel lblPrivate = new javax.swing.JLabel();
		btnSignJAR = new javax.swing.JButton();
		javax.swing.JLabel lblJarsigner = new javax.swing.JLabel();
		javax.swing.JLabel lblJarsignerHint = new javax.swing.JLabel();
		javax.swing.JLabel lblKeystore = new javax.swing.JLabel();
		javax.swing.JLabel lblKeystoreHint = new javax.swing.JLabel();
		javax.swing.JLabel lblSignedJARHint = new javax.swing.JLabel();
		javax.swing.JLabel lblSignedJAR = new javax.swing.JLabel();
		pnlEXE = new javax.swing.JPanel();
		javax.swing.JMenuBar menuBar = new javax.swing.JMenuBar();
		javax.swing.JMenu fileMenu = new javax.swing.JMenu();
		mnuNewSettings = new javax.swing.JMenuItem();
		mnuOpenSettings = new javax.swing.JMenuItem();
		javax.swing.JSeparator sepFileOpen = new javax.swing.JSeparator();
		mnuSaveSettings = new javax.swing.JMenuItem();
		mnuSaveAs = new javax.swing.JMenuItem();
		javax.swing.JSeparator sepFileExit = new javax.swing.JSeparator();
		mnuExit = new javax.swing.JMenuItem();
		javax.swing.JMenu buildMenu = new javax.swing.JMenu();
		mnuBuildAll = new javax.swing.JMenuItem();
		javax.swing.JSeparator sepBuild = new javax.swing.JSeparator();
		mnuBuildJAR = new javax.swing.JMenuItem();
		mnuBuildWebstart = new javax.swing.JMenuItem();
		mnuBuildApplet = new javax.swing.JMenuItem();
		mnuSignJAR = new javax.swing.JMenuItem();
		javax.swing.JMenu toolsMenu = new javax.swing.JMenu();
		mnuJarKeystore = new javax.swing.JMenuItem();
		javax.swing.JSeparator sepTools = new javax.swing.JSeparator();
		mnuOptions = new javax.swing.JMenuItem();
		javax.swing.JMenu windowMenu = new javax.swing.JMenu();
		mnuConsoleLog = new javax.swing.JCheckBoxMenuItem();
		javax.swing.JMenu helpMenu = new javax.swing.JMenu();
		mnuHelp = new javax.swing.JMenuItem();
		javax.swing.JSeparator sepHelp = new javax.swing.JSeparator();
		mnuAbout = new javax.swing.JMenuItem();

		dlgJARAdvanced.setTitle("JAR Advanced Options");
		// These initial values hold only until the constructor runs resetFields, which loads the
		// template right after this method.
		txtIncludedFiles.setText(".");
		txtExcludedFiles.setText("Thumbs.db");
		txtExcludedExtension.setText("java;jar;bat;zip;psd;bmp");
		btnCloseAdvancedJAR.setMnemonic('C');
		btnCloseAdvancedJAR.setText("Close");
		// Buttons all route to the single actionPerformed dispatcher, which tells them apart by
		// event source. Menu items go to mnuActionPerformed.
		btnCloseAdvancedJAR.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblExcludedExtensionHint.setFont(outputNameHint.getFont());
		lblExcludedExtensionHint.setText("# file extension excluded from the output jar (separate with \";\")");
		lblExcludedFilesHint.setFont(outputNameHint.getFont());
		lblExcludedFilesHint.setText("# files/directories excluded from the output jar (separate with \";\")");
		lblExcludedFiles.setFont(outputFileLabel.getFont());
		lblExcludedFiles.setText("Excluded Files/Directories :");
		lblExcludedExtension.setFont(outputFileLabel.getFont());
		lblExcludedExtension.setText("Excluded Extension :");
		lblIncludedFiles.setFont(outputFileLabel.getFont());
		lblIncludedFiles.setText("Included Files/Directories :");
		lblIncludedFilesHint.setFont(outputNameHint.getFont());
		lblIncludedFilesHint.setText("# files/directories to be packed (separate with \";\"), e.g: res/level.dat;com/game/");
		// Each GroupLayout axis has its own group tree: the horizontal tree sets x positions and
		// widths, the vertical tree sets rows and heights. Every component must be placed in both
		// trees.
		org.jdesktop.layout.GroupLayout dlgJARAdvancedLayout = new org.jdesktop.layout.GroupLayout(dlgJARAdvanced.getContentPane());
		dlgJARAdvanced.getContentPane().setLayout(dlgJARAdvancedLayout);
		// add(15, 15, 15) is a fixed 15-pixel gap, with equal minimum, preferred and maximum,
		// between a label and its field. Fields use DEFAULT_SIZE with Short.MAX_VALUE, so they
		// take any extra width when the dialog grows.
		dlgJARAdvancedLayout.setHorizontalGroup(
			dlgJARAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgJARAdvancedLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgJARAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(dlgJARAdvancedLayout.createSequentialGroup()
						.add(lblIncludedFiles)
						.add(15, 15, 15)
						.add(txtIncludedFiles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
					.add(lblIncludedFilesHint)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgJARAdvancedLayout.createSequentialGroup()
						.add(lblExcludedFiles)
						.add(15, 15, 15)
						.add(txtExcludedFiles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
					.add(lblExcludedFilesHint)
					.add(dlgJARAdvancedLayout.createSequentialGroup()
						.add(lblExcludedExtension)
						.add(15, 15, 15)
						.add(txtExcludedExtension, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 353, Short.MAX_VALUE))
					.add(lblExcludedExtensionHint)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, btnCloseAdvancedJAR))
				.addContainerGap())
		);
		// linkSize gives the three labels the width of the widest one, so their fields start in
		// one column.
		dlgJARAdvancedLayout.linkSize(new java.awt.Component[] {lblIncludedFiles, lblExcludedExtension, lblExcludedFiles}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		// BASELINE groups align each label with its field's text. The hints sit on their own rows,
		// with 10-pixel gaps between entries.
		dlgJARAdvancedLayout.setVerticalGroup(
			dlgJARAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgJARAdvancedLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgJARAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblIncludedFiles)
					.add(txtIncludedFiles, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblIncludedFilesHint)
				.add(10, 10, 10)
				.add(dlgJARAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblExcludedFiles)
					.add(txtExcludedFiles, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblExcludedFilesHint)
				.add(10, 10, 10)
				.add(dlgJARAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblExcludedExtension)
					.add(txtExcludedExtension, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblExcludedExtensionHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(btnCloseAdvancedJAR)
				.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The manifest, keystore and options dialogs are disposed on close and by their buttons. A
		// disposed Swing dialog can be shown again with setVisible(true), which is how the menu
		// and buttons reopen them.
		dlgManifest.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		dlgManifest.setTitle("JAR Manifest");
		txtResultManifest.setColumns(20);
		// The result area copies a text field's font instead of the text area default.
		txtResultManifest.setFont(txtMainClass.getFont());
		txtResultManifest.setRows(5);
		scrResultManifest.setViewportView(txtResultManifest);

		btnAddManifest.setMnemonic('S');
		btnAddManifest.setText("Set Manifest");
		btnAddManifest.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnCancelManifest.setMnemonic('C');
		btnCancelManifest.setText("Cancel");
		btnCancelManifest.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblMainClass.setFont(outputFileLabel.getFont());
		lblMainClass.setText("Main-Class :");
		lblMainClassHint.setFont(outputNameHint.getFont());
		lblMainClassHint.setText("# application entry point, class having public static void main(String[]), e.g: com.lorrilio.tools.JARMaker");
		lblClassPath.setFont(outputFileLabel.getFont());
		lblClassPath.setText("Class-Path :");
		lblClassPathHint.setFont(outputNameHint.getFont());
		lblClassPathHint.setText("# all jars used by this jar (separate with space), e.g: GTGE.jar lib/lwjgl.jar");
		lblManifestResult.setFont(outputFileLabel.getFont());
		lblManifestResult.setText("Manifest Result :");
		lblSealed.setFont(outputFileLabel.getFont());
		lblSealed.setText("Sealed :");
		lblSealedHint.setFont(outputNameHint.getFont());
		lblSealedHint.setText("# package sealing, e.g: true means all classes in a package archived in the same JAR file");
		org.jdesktop.layout.GroupLayout dlgManifestLayout = new org.jdesktop.layout.GroupLayout(dlgManifest.getContentPane());
		dlgManifest.getContentPane().setLayout(dlgManifestLayout);
		// The result area spans the full width. The buttons are pushed right by a gap whose
		// preferred size is 344 pixels and whose maximum is unbounded.
		dlgManifestLayout.setHorizontalGroup(
			dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgManifestLayout.createSequentialGroup()
				.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
					.add(org.jdesktop.layout.GroupLayout.LEADING, dlgManifestLayout.createSequentialGroup()
						.addContainerGap()
						.add(scrResultManifest, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE))
					.add(org.jdesktop.layout.GroupLayout.LEADING, dlgManifestLayout.createSequentialGroup()
						.addContainerGap()
						.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
							.add(lblSealedHint)
							.add(lblClassPathHint)
							.add(lblManifestResult)
							.add(dlgManifestLayout.createSequentialGroup()
								.add(lblMainClass)
								.add(15, 15, 15)
								.add(txtMainClass, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE))
							.add(lblMainClassHint)
							.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgManifestLayout.createSequentialGroup()
								.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
									.add(lblClassPath)
									.add(lblSealed))
								.add(15, 15, 15)
								.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
									.add(txtClassPath, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
									.add(txtSealed, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE))
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))))
					.add(dlgManifestLayout.createSequentialGroup()
						.addContainerGap(344, Short.MAX_VALUE)
						.add(btnAddManifest)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnCancelManifest)))
				.addContainerGap())
		);
		// The three entry labels share one width, so the Main-Class, Class-Path and Sealed fields
		// line up.
		dlgManifestLayout.linkSize(new java.awt.Component[] {lblMainClass, lblClassPath, lblSealed}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		// Only the result area has a growable height, 139 by default and unbounded above, so
		// vertical resizing goes to it.
		dlgManifestLayout.setVerticalGroup(
			dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgManifestLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblMainClass)
					.add(txtMainClass, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblMainClassHint)
				.add(10, 10, 10)
				.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtClassPath, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblClassPath))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblClassPathHint)
				.add(10, 10, 10)
				.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtSealed, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblSealed))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblSealedHint)
				.add(10, 10, 10)
				.add(lblManifestResult)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(scrResultManifest, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(dlgManifestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(btnCancelManifest)
					.add(btnAddManifest))
				.addContainerGap())
		);

		dlgKeystore.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		dlgKeystore.setTitle("Generate JAR Keystore");
		lblKeytoolLocation.setFont(outputFileLabel.getFont());
		lblKeytoolLocation.setText("Keytool Location :");
		btnBrowseKeytool.setText("...");
		// Margins of 1, 14, 1 and 14 keep the '...' buttons short. The layouts below also fix them
		// at 30 pixels wide.
		btnBrowseKeytool.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBrowseKeytool.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblOutputKeystore.setFont(outputFileLabel.getFont());
		lblOutputKeystore.setText("Output Keystore File :");
		btnBrowseKeystoreOutput.setText("...");
		btnBrowseKeystoreOutput.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBrowseKeystoreOutput.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		// Starting values for the keystore dialog. saveSettings and loadSettings never touch these
		// fields, so they return to these values only when the program restarts.
		txtKeystoreAlias.setText("demo_alias");
		txtPublicKey.setFont(txtKeystoreOutput.getFont());
		txtPrivateKey.setFont(txtKeystoreOutput.getFont());
		txtValidityDays.setFont(txtKeytoolLocation.getFont());
		// Starts at Integer 0, which createKeyStore turns into "0" and therefore passes no
		// -validity option.
		txtValidityDays.setValue(new Integer(0));
		pnlKeystoreIdentities.setBorder(javax.swing.BorderFactory.createTitledBorder("Keystore Identities"));
		txtCommonName.setText("Sample Author");
		txtOrganizationUnit.setText("Software Division");
		txtOrganizationName.setText("Example Studios");
		txtCity.setText("Sample City");
		txtProvince.setText("Sample Province");
		txtCountry.setText("ID");
		lblCommonName.setFont(outputFileLabel.getFont());
		lblCommonName.setText("Common Name :");
		lblOrganizationUnit.setFont(outputFileLabel.getFont());
		lblOrganizationUnit.setText("Organization Unit :");
		lblOrganizationName.setFont(outputFileLabel.getFont());
		lblOrganizationName.setText("Organization Name :");
		lblCity.setFont(outputFileLabel.getFont());
		lblCity.setText("City :");
		lblProvince.setFont(outputFileLabel.getFont());
		lblProvince.setText("Province :");
		lblCountry.setFont(outputFileLabel.getFont());
		lblCountry.setText("Country (2-letters) :");
		// The identity rows are split into two sequential groups, common name with unit and the
		// other four. The linkSize call below gives all six labels one width, so every field still
		// starts in the same column.
		org.jdesktop.layout.GroupLayout pnlKeystoreIdentitiesLayout = new org.jdesktop.layout.GroupLayout(pnlKeystoreIdentities);
		pnlKeystoreIdentities.setLayout(pnlKeystoreIdentitiesLayout);
		pnlKeystoreIdentitiesLayout.setHorizontalGroup(
			pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlKeystoreIdentitiesLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(pnlKeystoreIdentitiesLayout.createSequentialGroup()
						.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
							.add(lblOrganizationName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.add(lblCity, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.add(lblProvince, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.add(lblCountry))
						.add(15, 15, 15)
						.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
							.add(txtOrganizationName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
							.add(txtCity, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
							.add(txtProvince, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
							.add(txtCountry, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)))
					.add(pnlKeystoreIdentitiesLayout.createSequentialGroup()
						.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
							.add(lblOrganizationUnit)
							.add(lblCommonName))
						.add(15, 15, 15)
						.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
							.add(txtCommonName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
							.add(txtOrganizationUnit, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))))
				.addContainerGap())
		);
		pnlKeystoreIdentitiesLayout.linkSize(new java.awt.Component[] {lblCommonName, lblOrganizationUnit, lblOrganizationName, lblCity, lblProvince, lblCountry}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlKeystoreIdentitiesLayout.setVerticalGroup(
			pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlKeystoreIdentitiesLayout.createSequentialGroup()
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtCommonName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblCommonName))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblOrganizationUnit)
					.add(txtOrganizationUnit, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtOrganizationName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblOrganizationName))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtCity, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblCity))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtProvince, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblProvince))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreIdentitiesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtCountry, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblCountry))
				.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The dialog stays open after a failed run, because actionPerformed disposes it only when
		// createKeyStore returns true.
		btnGenerateKeystore.setMnemonic('G');
		btnGenerateKeystore.setText("Generate Keystore");
		btnGenerateKeystore.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnCancelKeystore.setMnemonic('C');
		btnCancelKeystore.setText("Cancel");
		btnCancelKeystore.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblKeystoreOutputHint.setFont(outputNameHint.getFont());
		lblKeystoreOutputHint.setText("# output keystore certificate file");
		lblKeystoreAlias.setFont(outputFileLabel.getFont());
		lblKeystoreAlias.setText("Keystore Alias :");
		lblKeystoreAliasHint.setFont(outputNameHint.getFont());
		lblKeystoreAliasHint.setText("# keystore name, used to identify this keystore");
		lblPublicKey.setFont(outputFileLabel.getFont());
		lblPublicKey.setText("Public Key :");
		lblPublicKeyHint.setFont(outputNameHint.getFont());
		lblPublicKeyHint.setText("# keystore password, minimum 6 characters");
		lblPrivateKey.setFont(outputFileLabel.getFont());
		lblPrivateKey.setText("Private Key :");
		lblPrivateKeyHint.setFont(outputNameHint.getFont());
		lblPrivateKeyHint.setText("# password to protect private key, minimum 6 characters");
		lblKeytoolHint.setFont(outputNameHint.getFont());
		lblKeytoolHint.setText("# path to keytool binary, e.g: c:/j2sdk1.4.1/bin/keytool.exe");
		lblValidityDays.setFont(outputFileLabel.getFont());
		lblValidityDays.setText("Validity Days :");
		lblValidityDaysHint.setFont(outputNameHint.getFont());
		lblValidityDaysHint.setText("# number of days for which the certificate should be considered valid, 0 for default validity days");
		org.jdesktop.layout.GroupLayout dlgKeystoreLayout = new org.jdesktop.layout.GroupLayout(dlgKeystore.getContentPane());
		dlgKeystore.getContentPane().setLayout(dlgKeystoreLayout);
		// Each row is label, fixed gap and stretching field, with a 30-pixel browse button after
		// the two path fields. The identity panel and the button row span the full width.
		dlgKeystoreLayout.setHorizontalGroup(
			dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgKeystoreLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgKeystoreLayout.createSequentialGroup()
						.add(lblKeytoolLocation)
						.add(15, 15, 15)
						.add(txtKeytoolLocation, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseKeytool, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(lblKeytoolHint)
					.add(lblKeystoreOutputHint)
					.add(dlgKeystoreLayout.createSequentialGroup()
						.add(lblKeystoreAlias)
						.add(15, 15, 15)
						.add(txtKeystoreAlias, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE))
					.add(lblKeystoreAliasHint)
					.add(dlgKeystoreLayout.createSequentialGroup()
						.add(lblPublicKey)
						.add(15, 15, 15)
						.add(txtPublicKey, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE))
					.add(lblPublicKeyHint)
					.add(lblPrivateKeyHint)
					.add(dlgKeystoreLayout.createSequentialGroup()
						.add(lblPrivateKey)
						.add(15, 15, 15)
						.add(txtPrivateKey, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE))
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgKeystoreLayout.createSequentialGroup()
						.add(lblOutputKeystore)
						.add(15, 15, 15)
						.add(txtKeystoreOutput, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseKeystoreOutput, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(dlgKeystoreLayout.createSequentialGroup()
						.add(lblValidityDays)
						.add(15, 15, 15)
						.add(txtValidityDays, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE))
					.add(lblValidityDaysHint)
					.add(pnlKeystoreIdentities, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgKeystoreLayout.createSequentialGroup()
						.add(btnGenerateKeystore)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnCancelKeystore)))
				.addContainerGap())
		);
		// All six row labels share one width, so the fields form one column.
		dlgKeystoreLayout.linkSize(new java.awt.Component[] {lblKeystoreAlias, lblPublicKey, lblPrivateKey, lblValidityDays, lblOutputKeystore, lblKeytoolLocation}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		// Rows follow the order keytool location, output file, alias, passwords, validity and
		// identities, each with its hint underneath.
		dlgKeystoreLayout.setVerticalGroup(
			dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgKeystoreLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblKeytoolLocation)
					.add(btnBrowseKeytool, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(txtKeytoolLocation, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblKeytoolHint)
				.add(10, 10, 10)
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblOutputKeystore)
					.add(btnBrowseKeystoreOutput, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(txtKeystoreOutput, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblKeystoreOutputHint)
				.add(10, 10, 10)
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblKeystoreAlias)
					.add(txtKeystoreAlias, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblKeystoreAliasHint)
				.add(10, 10, 10)
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblPublicKey)
					.add(txtPublicKey, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblPublicKeyHint)
				.add(10, 10, 10)
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblPrivateKey)
					.add(txtPrivateKey, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblPrivateKeyHint)
				.add(10, 10, 10)
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblValidityDays)
					.add(txtValidityDays, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblValidityDaysHint)
				.add(10, 10, 10)
				.add(pnlKeystoreIdentities, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(10, 10, 10)
				.add(dlgKeystoreLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(btnGenerateKeystore)
					.add(btnCancelKeystore))
				.addContainerGap(13, Short.MAX_VALUE))
		);
		// Linking vertically makes each browse button exactly as tall as its field. The linked
		// size is the largest preferred height, which beats the button's 13 pixels.
		dlgKeystoreLayout.linkSize(new java.awt.Component[] {btnBrowseKeystoreOutput, txtKeystoreOutput}, org.jdesktop.layout.GroupLayout.VERTICAL);

		dlgKeystoreLayout.linkSize(new java.awt.Component[] {btnBrowseKeytool, txtKeytoolLocation}, org.jdesktop.layout.GroupLayout.VERTICAL);

		// The alias field and the password field share one height; the 18-pixel preferred height
		// given for the password field is otherwise its own.
		dlgKeystoreLayout.linkSize(new java.awt.Component[] {txtKeystoreAlias, txtPublicKey}, org.jdesktop.layout.GroupLayout.VERTICAL);

		dlgLog.setTitle("JAR Maker Log");
		// Showing or hiding the log dialog, from the menu or the dialog's own close button, keeps
		// the Console Log check item in step through componentShown and componentHidden.
		dlgLog.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentHidden(java.awt.event.ComponentEvent evt) {
				JARMaker.this.componentHidden(evt);
			}
			public void componentShown(java.awt.event.ComponentEvent evt) {
				JARMaker.this.componentShown(evt);
			}
		});

		txtLog.setColumns(20);
		txtLog.setRows(5);
		scrLog.setViewportView(txtLog);

		org.jdesktop.layout.GroupLayout dlgLogLayout = new org.jdesktop.layout.GroupLayout(dlgLog.getContentPane());
		dlgLog.getContentPane().setLayout(dlgLogLayout);
		// The log area fills the dialog in both directions; 400 by 262 is only its starting
		// preferred size.
		dlgLogLayout.setHorizontalGroup(
			dlgLogLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(scrLog, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		);
		dlgLogLayout.setVerticalGroup(
			dlgLogLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(scrLog, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
		);

		dlgAppletAdvanced.setTitle("Applet Advanced Options");
		// This fallback text is HTML and generateAppletTag inserts it unescaped, so its markup
		// appears in the page as written.
		txtNoJava.setText("Java is not installed on your machine or your browser does not allowed Java Applet to run<br /><br />Get the latest Java technology at <a href=\"http://www.java.com/\">http://www.java.com/</a>");
		// Caret updates follow typing in the image field, so caretUpdate turns the loading-box
		// fields on and off as the text changes between blank and non-blank.
		txtBoxImage.addCaretListener(new javax.swing.event.CaretListener() {
			public void caretUpdate(javax.swing.event.CaretEvent evt) {
				JARMaker.this.caretUpdate(evt);
			}
		});

		// Pressing either colour button opens a chooser that starts from the field's current text
		// when it parses as 'r,g,b'.
		btnBoxBGColor.setText("...");
		btnBoxBGColor.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBoxBGColor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnBoxFGColor.setText("...");
		btnBoxFGColor.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBoxFGColor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		// Both parameter areas use the text field font and three rows. Their lines are paired by
		// index in generateAppletTag, so the two areas should be kept in matching order.
		txtParamName.setFont(txtOutputDir.getFont());
		txtParamName.setRows(3);
		scrParamName.setViewportView(txtParamName);

		txtParamValue.setFont(txtOutputDir.getFont());
		txtParamValue.setRows(3);
		scrParamValue.setViewportView(txtParamValue);

		btnCloseAdvancedApplet.setMnemonic('C');
		btnCloseAdvancedApplet.setText("Close");
		btnCloseAdvancedApplet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblOtherAttribute.setFont(outputFileLabel.getFont());
		lblOtherAttribute.setText("Other Applet Attr :");
		lblOtherAttributeHint.setFont(outputNameHint.getFont());
		lblOtherAttributeHint.setText("# other applet tag attribute, e.g: name=\"myapplet\" align=\"top\" vspace=\"10px\" alt=\"applet runner\"");
		lblNoJava.setFont(outputFileLabel.getFont());
		lblNoJava.setText("No Java Installed :");
		lblNoJavaHint.setFont(outputNameHint.getFont());
		lblNoJavaHint.setText("# message shown to client when java is not installed in client browser");
		lblCodeBase.setFont(outputFileLabel.getFont());
		lblCodeBase.setText("Codebase :");
		lblCodeBaseHint.setFont(outputNameHint.getFont());
		lblCodeBaseHint.setText("# applet directory, empty if applet is in the same directory with html, e.g: relative/ or http://server/absolute/");
		lblBoxImage.setFont(outputFileLabel.getFont());
		lblBoxImage.setText("Image :");
		lblBoxImageHint.setFont(outputNameHint.getFont());
		lblBoxImageHint.setText("# image shown when loading applet resources, empty for default appearance, e.g: splash.gif");
		lblBoxMessage.setFont(outputFileLabel.getFont());
		lblBoxMessage.setText("Box Message :");
		lblBoxMessageHint.setFont(outputNameHint.getFont());
		lblBoxMessageHint.setText("# loading text displayed on browser status bar, e.g: loading java applet...");
		lblBoxColor.setFont(outputFileLabel.getFont());
		lblBoxColor.setText("Box Color :");
		lblBoxColorHint.setFont(outputNameHint.getFont());
		lblBoxColorHint.setText("# loading box background/foreground color, e.g: cyan or 111,222,145 or silver or #33FF33");
		lblBoxBackground.setFont(txtOutputName.getFont());
		lblBoxBackground.setText("Background :");
		lblParam.setFont(outputFileLabel.getFont());
		lblParam.setText("Applet Parameter :");
		lblParamHint.setFont(outputNameHint.getFont());
		lblParamHint.setText("# applet param name-value tag, e.g: name : soundtrack / value : spacemusic.au");
		lblParamName.setFont(txtOutputName.getFont());
		lblParamName.setText("Name :");
		lblParamValue.setFont(txtOutputName.getFont());
		lblParamValue.setText("Value :");
		lblBoxForeground.setFont(txtOutputName.getFont());
		lblBoxForeground.setText("Foreground :");
		org.jdesktop.layout.GroupLayout dlgAppletAdvancedLayout = new org.jdesktop.layout.GroupLayout(dlgAppletAdvanced.getContentPane());
		dlgAppletAdvanced.getContentPane().setLayout(dlgAppletAdvancedLayout);
		// The loading-box colour row has two stretching fields of 101 pixels, each followed by a
		// fixed 30-pixel button. The parameter row sets the two areas side by side.
		dlgAppletAdvancedLayout.setHorizontalGroup(
			dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgAppletAdvancedLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(lblOtherAttributeHint)
					.add(lblNoJavaHint)
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblOtherAttribute)
						.add(15, 15, 15)
						.add(txtOtherAttribute, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblCodeBase)
						.add(15, 15, 15)
						.add(txtCodeBase, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblNoJava)
						.add(15, 15, 15)
						.add(txtNoJava, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
					.add(lblCodeBaseHint)
					.add(sepAppletTag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
					.add(lblBoxImageHint)
					.add(lblBoxMessageHint)
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblBoxMessage)
						.add(15, 15, 15)
						.add(txtBoxMessage, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblBoxImage)
						.add(15, 15, 15)
						.add(txtBoxImage, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblBoxColor)
						.add(15, 15, 15)
						.add(lblBoxBackground)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(txtBoxBGColor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBoxBGColor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.add(10, 10, 10)
						.add(lblBoxForeground)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(txtBoxFGColor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBoxFGColor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(lblBoxColorHint)
					.add(sepAppletBox, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
					.add(lblParamHint)
					.add(dlgAppletAdvancedLayout.createSequentialGroup()
						.add(lblParam)
						.add(15, 15, 15)
						.add(lblParamName)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(scrParamName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
						.add(10, 10, 10)
						.add(lblParamValue)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(scrParamValue, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE))
					.add(org.jdesktop.layout.GroupLayout.TRAILING, btnCloseAdvancedApplet))
				.addContainerGap())
		);
		// The seven row labels share one width, so the fields form one column.
		dlgAppletAdvancedLayout.linkSize(new java.awt.Component[] {lblOtherAttribute, lblNoJava, lblCodeBase, lblBoxImage, lblBoxMessage, lblBoxColor, lblParam}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		// The parameter row is a LEADING group, not a baseline group, because its two scroll panes
		// are taller than one text line.
		dlgAppletAdvancedLayout.setVerticalGroup(
			dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgAppletAdvancedLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblCodeBase)
					.add(txtCodeBase, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblCodeBaseHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblOtherAttribute)
					.add(txtOtherAttribute, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblOtherAttributeHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblNoJava)
					.add(txtNoJava, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblNoJavaHint)
				.add(10, 10, 10)
				.add(sepAppletTag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(10, 10, 10)
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblBoxImage)
					.add(txtBoxImage, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblBoxImageHint)
				.add(10, 10, 10)
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblBoxMessage)
					.add(txtBoxMessage, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblBoxMessageHint)
				.add(10, 10, 10)
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblBoxColor)
					.add(lblBoxBackground)
					.add(btnBoxBGColor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblBoxForeground)
					.add(txtBoxFGColor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(txtBoxBGColor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(btnBoxFGColor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblBoxColorHint)
				.add(10, 10, 10)
				.add(sepAppletBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(10, 10, 10)
				.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(dlgAppletAdvancedLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
						.add(lblParam)
						.add(lblParamName))
					.add(scrParamValue)
					.add(lblParamValue)
					.add(scrParamName))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblParamHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(btnCloseAdvancedApplet)
				.addContainerGap())
		);
		// Each colour button is linked to its field's height, as the browse buttons are elsewhere.
		dlgAppletAdvancedLayout.linkSize(new java.awt.Component[] {btnBoxBGColor, txtBoxBGColor}, org.jdesktop.layout.GroupLayout.VERTICAL);

		dlgAppletAdvancedLayout.linkSize(new java.awt.Component[] {btnBoxFGColor, txtBoxFGColor}, org.jdesktop.layout.GroupLayout.VERTICAL);

		dlgAppletPage.setTitle("HTML Page Options");
		txtPageExtension.setText("html");
		txtPreAppletTag.setFont(txtOutputDir.getFont());
		// The default head ends with an open body tag and the default post text closes body and
		// html, so generateHTMLPage places the applet tag inside the body.
		txtPreAppletTag.setText("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2//EN\">\n<html>\n<head>\n<title>My Applet Page</title>\n</head>\n\n<body>");
		scrPreAppletTag.setViewportView(txtPreAppletTag);

		txtPostAppletTag.setFont(txtOutputDir.getFont());
		txtPostAppletTag.setText("</body>\n</html>");
		scrPostAppletTag.setViewportView(txtPostAppletTag);

		btnClosePageApplet.setMnemonic('C');
		btnClosePageApplet.setText("Close");
		btnClosePageApplet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblPageExtension.setFont(outputFileLabel.getFont());
		lblPageExtension.setText("HTML Page Extension :");
		lblPageExtensionHint.setFont(outputNameHint.getFont());
		lblPageExtensionHint.setText("# applet page file extension, e.g: html or php or jsp");
		lblPreAppletTagHint.setFont(outputNameHint.getFont());
		lblPreAppletTagHint.setText("# html text before applet tag");
		lblPostAppletTagHint.setFont(outputNameHint.getFont());
		lblPostAppletTagHint.setText("# html text after applet tag");
		lblPreAppletTag.setFont(outputFileLabel.getFont());
		lblPreAppletTag.setText("Pre-Applet Tag :");
		lblPostAppletTag.setFont(outputFileLabel.getFont());
		lblPostAppletTag.setText("Post-Applet Tag :");
		lblHTMLResult.setFont(outputFileLabel.getFont());
		lblHTMLResult.setText("HTML Result :");
		// Read-only because generateHTMLPage rebuilds it from the other fields; createAppletHTML
		// writes its text as it is.
		txtAppletHTMLResult.setEditable(false);
		txtAppletHTMLResult.setFont(txtOutputDir.getFont());
		scrAppletHTMLResult.setViewportView(txtAppletHTMLResult);

		org.jdesktop.layout.GroupLayout dlgAppletPageLayout = new org.jdesktop.layout.GroupLayout(dlgAppletPage.getContentPane());
		dlgAppletPage.getContentPane().setLayout(dlgAppletPageLayout);
		// Every row of the page dialog sits in its own sequential group with a container gap, so
		// the three text areas and the preview stretch to the full width.
		dlgAppletPageLayout.setHorizontalGroup(
			dlgAppletPageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgAppletPageLayout.createSequentialGroup()
				.add(dlgAppletPageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(dlgAppletPageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
							.add(dlgAppletPageLayout.createSequentialGroup()
								.add(lblPageExtension)
								.add(15, 15, 15)
								.add(txtPageExtension, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE))
							.add(lblPageExtensionHint)
							.add(lblPreAppletTag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 122, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
							.add(scrPreAppletTag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE)))
					.add(dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(lblPreAppletTagHint))
					.add(dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(lblPostAppletTag, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 122, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(scrPostAppletTag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE))
					.add(dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(lblPostAppletTagHint, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE))
					.add(dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(lblHTMLResult))
					.add(dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap()
						.add(scrAppletHTMLResult, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE))
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgAppletPageLayout.createSequentialGroup()
						.addContainerGap(419, Short.MAX_VALUE)
						.add(btnClosePageApplet)))
				.addContainerGap())
		);
		// The three text areas have growable heights of 60, 48 and 78 pixels by default, which
		// share any extra vertical space.
		dlgAppletPageLayout.setVerticalGroup(
			dlgAppletPageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgAppletPageLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgAppletPageLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtPageExtension, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblPageExtension))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblPageExtensionHint)
				.add(10, 10, 10)
				.add(lblPreAppletTag)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(scrPreAppletTag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblPreAppletTagHint)
				.add(10, 10, 10)
				.add(lblPostAppletTag)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(scrPostAppletTag, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 48, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblPostAppletTagHint)
				.add(10, 10, 10)
				.add(lblHTMLResult)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(scrAppletHTMLResult, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(btnClosePageApplet)
				.addContainerGap())
		);

		// Disposed on close like the OK and Cancel buttons. mnuOptions refills the fields every
		// time it opens the dialog.
		dlgOptions.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		dlgOptions.setTitle("Options");
		btnBrowseDefaultOutputDir.setText("...");
		btnBrowseDefaultOutputDir.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseOutputDir.setPreferredSize(new java.awt.Dimension(btnBrowseOutputDir.getPreferredSize().width, txtOutputDir.getPreferredSize().height));
		btnBrowseDefaultOutputDir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnBrowseDefaultJarsigner.setText("...");
		btnBrowseDefaultJarsigner.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseOutputDir.setPreferredSize(new java.awt.Dimension(btnBrowseOutputDir.getPreferredSize().width, txtOutputDir.getPreferredSize().height));
		btnBrowseDefaultJarsigner.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnBrowseDefaultKeytool.setText("...");
		btnBrowseDefaultKeytool.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseOutputDir.setPreferredSize(new java.awt.Dimension(btnBrowseOutputDir.getPreferredSize().width, txtOutputDir.getPreferredSize().height));
		btnBrowseDefaultKeytool.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnOptionsOK.setMnemonic('O');
		btnOptionsOK.setText("OK");
		btnOptionsOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnOptionsCancel.setMnemonic('C');
		btnOptionsCancel.setText("Cancel");
		btnOptionsCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblDefaultKeytool.setFont(outputFileLabel.getFont());
		lblDefaultKeytool.setText("Keytool Location :");
		lblDefaultKeytoolHint.setFont(outputNameHint.getFont());
		lblDefaultKeytoolHint.setText("# default keytool location used for generating keystore certificate");
		lblDefaultJarsigner.setFont(outputFileLabel.getFont());
		lblDefaultJarsigner.setText("Jarsigner Location :");
		lblDefaultJarsignerHint.setFont(outputNameHint.getFont());
		lblDefaultJarsignerHint.setText("# default jarsigner location used for signing jar");
		lblDefaultOutputDir.setFont(outputFileLabel.getFont());
		lblDefaultOutputDir.setText("Output Directory :");
		lblDefaultOutputDirHint.setFont(outputNameHint.getFont());
		lblDefaultOutputDirHint.setText("# default output directory for generated jar/jnlp/html/exe files");
		// Three rows, each a label, field and browse button, with its hint below. OK and Cancel
		// sit on the right.
		org.jdesktop.layout.GroupLayout dlgOptionsLayout = new org.jdesktop.layout.GroupLayout(dlgOptions.getContentPane());
		dlgOptions.getContentPane().setLayout(dlgOptionsLayout);
		dlgOptionsLayout.setHorizontalGroup(
			dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(dlgOptionsLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgOptionsLayout.createSequentialGroup()
						.add(btnOptionsOK)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnOptionsCancel))
					.add(lblDefaultOutputDirHint, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 404, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(dlgOptionsLayout.createSequentialGroup()
						.add(lblDefaultOutputDir)
						.add(15, 15, 15)
						.add(txtDefaultOutputDir, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseDefaultOutputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(lblDefaultJarsignerHint, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 404, Short.MAX_VALUE)
					.add(dlgOptionsLayout.createSequentialGroup()
						.add(lblDefaultJarsigner)
						.add(15, 15, 15)
						.add(txtDefaultJarsigner, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseDefaultJarsigner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(dlgOptionsLayout.createSequentialGroup()
						.add(lblDefaultKeytool)
						.add(15, 15, 15)
						.add(txtDefaultKeytool, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseDefaultKeytool, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(lblDefaultKeytoolHint, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 404, Short.MAX_VALUE))
				.addContainerGap())
		);
		// OK and Cancel share one width.
		dlgOptionsLayout.linkSize(new java.awt.Component[] {btnOptionsCancel, btnOptionsOK}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		dlgOptionsLayout.linkSize(new java.awt.Component[] {lblDefaultKeytool, lblDefaultJarsigner, lblDefaultOutputDir}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		dlgOptionsLayout.setVerticalGroup(
			dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, dlgOptionsLayout.createSequentialGroup()
				.addContainerGap()
				.add(dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblDefaultOutputDir)
					.add(txtDefaultOutputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(btnBrowseDefaultOutputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblDefaultOutputDirHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtDefaultJarsigner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblDefaultJarsigner)
					.add(btnBrowseDefaultJarsigner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblDefaultJarsignerHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblDefaultKeytool)
					.add(txtDefaultKeytool, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(btnBrowseDefaultKeytool, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblDefaultKeytoolHint)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(dlgOptionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(btnOptionsCancel)
					.add(btnOptionsOK))
				.addContainerGap())
		);
		dlgOptionsLayout.linkSize(new java.awt.Component[] {btnBrowseDefaultJarsigner, txtDefaultJarsigner}, org.jdesktop.layout.GroupLayout.VERTICAL);

		dlgOptionsLayout.linkSize(new java.awt.Component[] {btnBrowseDefaultOutputDir, txtDefaultOutputDir}, org.jdesktop.layout.GroupLayout.VERTICAL);

		dlgOptionsLayout.linkSize(new java.awt.Component[] {btnBrowseDefaultKeytool, txtDefaultKeytool}, org.jdesktop.layout.GroupLayout.VERTICAL);

		// The close button does nothing by itself, so windowClosing can run the Exit item and its
		// save question. With the frame's default hide-on-close, the window would vanish even when
		// the user chose Cancel.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				JARMaker.this.windowClosing(evt);
			}
		});

		outputFileLabel.setText("Output File :");
		outputNameHint.setText("# output jar/jnlp/html/exe name");
		btnBrowseOutputDir.setText("...");
		btnBrowseOutputDir.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseOutputDir.setPreferredSize(new java.awt.Dimension(btnBrowseOutputDir.getPreferredSize().width, txtOutputDir.getPreferredSize().height));
		btnBrowseOutputDir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		// Starting value, replaced by the template during the constructor.
		txtOutputName.setText("application.jar");
		btnBrowseInputDir.setText("...");
		btnBrowseInputDir.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBrowseInputDir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		// Ticks every step and snaps to them. Lowering the maximum from JSlider's default of 100
		// clamps its default value of 50 down to 9, which matches the label's starting text '9'.
		sliderCompression.setMajorTickSpacing(1);
		sliderCompression.setMaximum(9);
		sliderCompression.setMinorTickSpacing(1);
		sliderCompression.setSnapToTicks(true);
		sliderCompression.setPreferredSize(txtInputDir.getPreferredSize());
		// The change listener only updates the number label. The dirty flag comes from the
		// separate ValueChangedListener that the constructor attaches.
		sliderCompression.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				sliderCompressionStateChanged(evt);
			}
		});

		lblCompression.setText("9");
		chkManifest.setText("Add Manifest");
		chkManifest.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Display-only: disabled, and ticked by txtManifestCaretUpdate whenever the manifest is
		// non-blank.
		chkManifest.setEnabled(false);
		btnJARAdvanced.setMnemonic('A');
		btnJARAdvanced.setText("Advanced Options");
		btnJARAdvanced.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnManifestTemplate.setMnemonic('M');
		btnManifestTemplate.setText("Manifest Template");
		btnManifestTemplate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		// Caret events follow every edit, so the manifest tick and the batch option follow the
		// text as it is typed.
		txtManifest.addCaretListener(new javax.swing.event.CaretListener() {
			public void caretUpdate(javax.swing.event.CaretEvent evt) {
				txtManifestCaretUpdate(evt);
			}
		});

		scrManifest.setViewportView(txtManifest);

		chkGenerateBat.setSelected(true);
		chkGenerateBat.setText("Generate Batch File (.bat)");
		chkGenerateBat.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Starts ticked but disabled. It counts only after a non-blank manifest enables it.
		chkGenerateBat.setEnabled(false);
		chkGenerateBat.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// A leading slash resolves from the class path root. The image must be present, because
		// getResource returns null for a missing resource and ImageIcon cannot be built from null.
		btnCreateJAR.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/lorrilio/tools/resources/Jar16.gif")));
		btnCreateJAR.setMnemonic('C');
		btnCreateJAR.setText("Create JAR!");
		btnCreateJAR.setMargin(new java.awt.Insets(2, 20, 2, 20));
		btnCreateJAR.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblInputDir.setFont(outputFileLabel.getFont());
		lblInputDir.setText("Input Directory :");
		lblInputDirHint.setFont(outputNameHint.getFont());
		lblInputDirHint.setText("# the classes (.class) root directory");
		lblCompressionRate.setFont(outputFileLabel.getFont());
		lblCompressionRate.setText("JAR Compression Rate :");
		lblCompressionHint.setFont(outputNameHint.getFont());
		lblCompressionHint.setText("# compression rate (0: no compression - 9: best compression)");
		lblManifest.setFont(outputFileLabel.getFont());
		lblManifest.setText("Manifest :");
		org.jdesktop.layout.GroupLayout pnlJARLayout = new org.jdesktop.layout.GroupLayout(pnlJAR);
		pnlJAR.setLayout(pnlJARLayout);
		// The JAR tab stacks input directory, compression, advanced button, manifest header,
		// manifest area and the batch and create row. The manifest area is the part that
		// stretches.
		pnlJARLayout.setHorizontalGroup(
			pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlJARLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(pnlJARLayout.createSequentialGroup()
						.add(scrManifest, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
						.addContainerGap())
					.add(pnlJARLayout.createSequentialGroup()
						.add(lblInputDirHint, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
						.addContainerGap())
					.add(pnlJARLayout.createSequentialGroup()
						.add(lblInputDir)
						.add(15, 15, 15)
						.add(txtInputDir, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseInputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.add(10, 10, 10))
					.add(pnlJARLayout.createSequentialGroup()
						.add(lblCompressionRate)
						.add(15, 15, 15)
						.add(sliderCompression, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
						.add(6, 6, 6)
						.add(lblCompression)
						.addContainerGap())
					.add(pnlJARLayout.createSequentialGroup()
						.add(lblCompressionHint, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
						.addContainerGap())
					.add(btnJARAdvanced)
					.add(pnlJARLayout.createSequentialGroup()
						.add(lblManifest)
						.add(19, 19, 19)
						.add(chkManifest)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 126, Short.MAX_VALUE)
						.add(btnManifestTemplate)
						.addContainerGap())
					.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlJARLayout.createSequentialGroup()
						.add(chkGenerateBat)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 199, Short.MAX_VALUE)
						.add(btnCreateJAR)
						.addContainerGap())))
		);
		// The three main buttons share one width, and so do the three row labels.
		pnlJARLayout.linkSize(new java.awt.Component[] {btnCreateJAR, btnJARAdvanced, btnManifestTemplate}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlJARLayout.linkSize(new java.awt.Component[] {lblCompressionRate, lblManifest, lblInputDir}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		// The manifest scroll pane alone has a growable height, 101 by default, so extra space
		// goes to the manifest text.
		pnlJARLayout.setVerticalGroup(
			pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlJARLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE, false)
					.add(lblInputDir)
					.add(txtInputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(btnBrowseInputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblInputDirHint)
				.add(10, 10, 10)
				.add(pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
					.add(lblCompression, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(lblCompressionRate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(sliderCompression, 0, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblCompressionHint)
				.add(10, 10, 10)
				.add(pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
					.add(pnlJARLayout.createSequentialGroup()
						.add(btnJARAdvanced)
						.add(10, 10, 10)
						.add(pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
							.add(lblManifest)
							.add(chkManifest)))
					.add(btnManifestTemplate))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(scrManifest, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlJARLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(btnCreateJAR)
					.add(chkGenerateBat))
				.addContainerGap())
		);
		pnlJARLayout.linkSize(new java.awt.Component[] {btnBrowseInputDir, txtInputDir}, org.jdesktop.layout.GroupLayout.VERTICAL);

		// Tabs are added in display order. createJAR, createAppletHTML and signJAR select their
		// tab by panel reference, not by index.
		tabMain.addTab("JAR Maker", pnlJAR);

		// The Webstart and Windows EXE tabs hold only empty panels with a preferred size of 485 by
		// 306.
		org.jdesktop.layout.GroupLayout pnlJNLPLayout = new org.jdesktop.layout.GroupLayout(pnlJNLP);
		pnlJNLP.setLayout(pnlJNLPLayout);
		pnlJNLPLayout.setHorizontalGroup(
			pnlJNLPLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 485, Short.MAX_VALUE)
		);
		pnlJNLPLayout.setVerticalGroup(
			pnlJNLPLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 306, Short.MAX_VALUE)
		);
		tabMain.addTab("Webstart JLNP", pnlJNLP);

		// Read-only at the start because its grab box starts ticked; itemStateChanged switches
		// editability whenever the box changes.
		txtAppletMainClass.setEditable(false);
		chkGrabMainClass.setSelected(true);
		chkGrabMainClass.setText("Grab from JAR Manifest");
		chkGrabMainClass.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkGrabMainClass.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// The listener is added after setSelected(true), so the starting state fires no event
		// here.
		chkGrabMainClass.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				JARMaker.this.itemStateChanged(evt);
			}
		});

		txtAppletClassPath.setEditable(false);
		chkGrabClassPath.setSelected(true);
		chkGrabClassPath.setText("Grab from JAR Manifest");
		chkGrabClassPath.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkGrabClassPath.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkGrabClassPath.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				JARMaker.this.itemStateChanged(evt);
			}
		});

		// Units stay in the text and are copied into the width and height attributes as typed.
		txtAppletWidth.setText("400px");
		txtAppletHeight.setText("400px");
		btnAppletAdvanced.setMnemonic('A');
		btnAppletAdvanced.setText("Advanced Options");
		btnAppletAdvanced.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnAppletPage.setMnemonic('P');
		btnAppletPage.setText("HTML Page Options");
		btnAppletPage.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnCreateAppletHTML.setMnemonic('C');
		btnCreateAppletHTML.setText("Create HTML Page!");
		btnCreateAppletHTML.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblAppletMainClass.setFont(outputFileLabel.getFont());
		lblAppletMainClass.setText("Main-Class :");
		lblAppletMainClassHint.setFont(outputNameHint.getFont());
		lblAppletMainClassHint.setText("# applet main-class, class that extends Applet, e.g: com.lorrilio.tools.JARMaker");
		lblAppletClassPath.setFont(outputFileLabel.getFont());
		lblAppletClassPath.setText("Class-Path :");
		lblAppletClassPathHint.setFont(outputNameHint.getFont());
		lblAppletClassPathHint.setText("# applet archive, all jars this applet used (separate with \",\"), e.g: GTGE.jar, lib/lwjgl.jar");
		lblDimension.setFont(outputFileLabel.getFont());
		lblDimension.setText("Dimension :");
		lblWidth.setFont(txtOutputName.getFont());
		lblWidth.setText("Width :");
		lblHeight.setFont(txtOutputName.getFont());
		lblHeight.setText("Height :");
		lblDimensionHint.setFont(outputNameHint.getFont());
		lblDimensionHint.setText("# applet dimension");
		org.jdesktop.layout.GroupLayout pnlHTMLLayout = new org.jdesktop.layout.GroupLayout(pnlHTML);
		pnlHTML.setLayout(pnlHTMLLayout);
		// The two grab rows are field plus check box, and the dimension row has fixed 54-pixel
		// width and height fields. The two option buttons and the create button sit below.
		pnlHTMLLayout.setHorizontalGroup(
			pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlHTMLLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(pnlHTMLLayout.createSequentialGroup()
						.add(pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
							.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlHTMLLayout.createSequentialGroup()
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(lblAppletMainClass)
								.add(15, 15, 15)
								.add(txtAppletMainClass, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(chkGrabMainClass))
							.add(lblAppletMainClassHint)
							.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlHTMLLayout.createSequentialGroup()
								.add(lblAppletClassPath)
								.add(15, 15, 15)
								.add(txtAppletClassPath, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(chkGrabClassPath))
							.add(lblAppletClassPathHint)
							.add(pnlHTMLLayout.createSequentialGroup()
								.add(lblDimension)
								.add(15, 15, 15)
								.add(lblWidth)
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(txtAppletWidth, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(10, 10, 10)
								.add(lblHeight)
								.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
								.add(txtAppletHeight, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
							.add(pnlHTMLLayout.createSequentialGroup()
								.add(lblDimensionHint)
								.add(374, 374, 374)))
						.add(10, 10, 10))
					.add(btnAppletAdvanced)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlHTMLLayout.createSequentialGroup()
						.add(btnCreateAppletHTML)
						.addContainerGap())
					.add(pnlHTMLLayout.createSequentialGroup()
						.add(btnAppletPage)
						.addContainerGap(350, Short.MAX_VALUE))))
		);
		// The three buttons share one width, and so do the three row labels.
		pnlHTMLLayout.linkSize(new java.awt.Component[] {btnAppletAdvanced, btnAppletPage, btnCreateAppletHTML}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlHTMLLayout.linkSize(new java.awt.Component[] {lblAppletMainClass, lblAppletClassPath, lblDimension}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlHTMLLayout.setVerticalGroup(
			pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlHTMLLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(chkGrabMainClass)
					.add(txtAppletMainClass, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblAppletMainClass))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblAppletMainClassHint)
				.add(10, 10, 10)
				.add(pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(chkGrabClassPath)
					.add(lblAppletClassPath)
					.add(txtAppletClassPath, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblAppletClassPathHint)
				.add(10, 10, 10)
				.add(pnlHTMLLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblDimension)
					.add(lblWidth)
					.add(txtAppletWidth, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblHeight)
					.add(txtAppletHeight, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblDimensionHint)
				.add(10, 10, 10)
				.add(btnAppletAdvanced)
				.add(10, 10, 10)
				.add(btnAppletPage)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 58, Short.MAX_VALUE)
				.add(btnCreateAppletHTML)
				.addContainerGap())
		);
		tabMain.addTab("Applet HTML", pnlHTML);

		// Both browse buttons on this tab share chooserAll with the keystore and option browsers,
		// so each opens in the folder last used by any of them.
		btnBrowseJARSigner.setText("...");
		btnBrowseJARSigner.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBrowseJARSigner.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		btnBrowseKeystore.setText("...");
		btnBrowseKeystore.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnBrowseKeystore.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		// actionPerformed clicks the Generate Keystore menu item for this button, so both open the
		// same dialog.
		btnGenKeystore.setMnemonic('K');
		btnGenKeystore.setText("Generate Keystore...");
		btnGenKeystore.setMargin(new java.awt.Insets(1, 14, 1, 14));
		btnBrowseInputDir.setPreferredSize(new java.awt.Dimension(btnBrowseInputDir.getPreferredSize().width, txtInputDir.getPreferredSize().height));
		btnGenKeystore.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		pnlKeystoreAuthentication.setBorder(javax.swing.BorderFactory.createTitledBorder("Keystore Authentication"));
		// The signing password fields use the keystore output field's font instead of the password
		// field default.
		txtPublic.setFont(txtKeystoreOutput.getFont());
		txtPrivate.setFont(txtKeystoreOutput.getFont());
		lblAlias.setFont(outputFileLabel.getFont());
		lblAlias.setText("Keystore Alias :");
		lblPublic.setFont(outputFileLabel.getFont());
		lblPublic.setText("Public Key :");
		lblPrivate.setFont(outputFileLabel.getFont());
		lblPrivate.setText("Private Key :");
		org.jdesktop.layout.GroupLayout pnlKeystoreAuthenticationLayout = new org.jdesktop.layout.GroupLayout(pnlKeystoreAuthentication);
		pnlKeystoreAuthentication.setLayout(pnlKeystoreAuthenticationLayout);
		// Alias, store password and key password are stacked, with labels in one column.
		pnlKeystoreAuthenticationLayout.setHorizontalGroup(
			pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlKeystoreAuthenticationLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(lblPublic)
					.add(lblPrivate)
					.add(lblAlias))
				.add(15, 15, 15)
				.add(pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(txtPrivate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
					.add(txtPublic, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
					.add(txtAlias, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE))
				.addContainerGap())
		);
		pnlKeystoreAuthenticationLayout.linkSize(new java.awt.Component[] {lblAlias, lblPublic, lblPrivate}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlKeystoreAuthenticationLayout.setVerticalGroup(
			pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlKeystoreAuthenticationLayout.createSequentialGroup()
				.add(pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(txtAlias, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblAlias))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblPublic)
					.add(txtPublic, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(pnlKeystoreAuthenticationLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblPrivate)
					.add(txtPrivate, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Runs signJAR, the same path as the Sign JAR menu item and the last step of Build All.
		btnSignJAR.setMnemonic('S');
		btnSignJAR.setText("Sign JAR!");
		btnSignJAR.setMargin(new java.awt.Insets(2, 20, 2, 20));
		btnSignJAR.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				JARMaker.this.actionPerformed(evt);
			}
		});

		lblJarsigner.setFont(outputFileLabel.getFont());
		lblJarsigner.setText("Jarsigner Location :");
		lblJarsignerHint.setFont(outputNameHint.getFont());
		lblJarsignerHint.setText("# path to jarsigner binary, e.g: c:/j2sdk1.4.1/bin/jarsigner.exe");
		lblKeystore.setFont(outputFileLabel.getFont());
		lblKeystore.setText("Keystore File :");
		lblKeystoreHint.setFont(outputNameHint.getFont());
		lblKeystoreHint.setText("# path to keystore certificate file, e.g: c:/absolute/keystore.cer or relative/keystore.cer");
		lblSignedJARHint.setFont(outputNameHint.getFont());
		lblSignedJARHint.setText("# signed jar file or empty to replace original jar, e.g: signed_[original]_suffix");
		lblSignedJAR.setFont(outputFileLabel.getFont());
		lblSignedJAR.setText("Signed JAR File :");
		org.jdesktop.layout.GroupLayout pnlJARSignerLayout = new org.jdesktop.layout.GroupLayout(pnlJARSigner);
		pnlJARSigner.setLayout(pnlJARSignerLayout);
		// The keystore row is field, browse button and Generate Keystore button, and the
		// authentication panel spans the full width.
		pnlJARSignerLayout.setHorizontalGroup(
			pnlJARSignerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlJARSignerLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlJARSignerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(pnlJARSignerLayout.createSequentialGroup()
						.add(lblSignedJAR)
						.add(15, 15, 15)
						.add(txtSignedJAR, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE))
					.add(lblSignedJARHint)
					.add(lblJarsignerHint)
					.add(pnlJARSignerLayout.createSequentialGroup()
						.add(lblKeystore)
						.add(15, 15, 15)
						.add(txtKeystore, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseKeystore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.add(10, 10, 10)
						.add(btnGenKeystore))
					.add(org.jdesktop.layout.GroupLayout.TRAILING, pnlJARSignerLayout.createSequentialGroup()
						.add(lblJarsigner)
						.add(15, 15, 15)
						.add(txtJarsignerLocation, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseJARSigner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(pnlKeystoreAuthentication, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(lblKeystoreHint)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, btnSignJAR))
				.addContainerGap())
		);
		pnlJARSignerLayout.linkSize(new java.awt.Component[] {lblJarsigner, lblKeystore, lblSignedJAR}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlJARSignerLayout.linkSize(new java.awt.Component[] {btnGenKeystore, btnSignJAR}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlJARSignerLayout.setVerticalGroup(
			pnlJARSignerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(pnlJARSignerLayout.createSequentialGroup()
				.addContainerGap()
				.add(pnlJARSignerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(lblSignedJAR)
					.add(txtSignedJAR, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblSignedJARHint)
				.add(10, 10, 10)
				.add(pnlJARSignerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(btnBrowseJARSigner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(txtJarsignerLocation, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblJarsigner))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblJarsignerHint)
				.add(10, 10, 10)
				.add(pnlJARSignerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(btnGenKeystore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(btnBrowseKeystore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(txtKeystore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(lblKeystore))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(lblKeystoreHint)
				.add(10, 10, 10)
				.add(pnlKeystoreAuthentication, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(btnSignJAR)
				.addContainerGap())
		);
		// The keystore field and both buttons beside it share one height.
		pnlJARSignerLayout.linkSize(new java.awt.Component[] {btnBrowseKeystore, btnGenKeystore, txtKeystore}, org.jdesktop.layout.GroupLayout.VERTICAL);

		pnlJARSignerLayout.linkSize(new java.awt.Component[] {btnBrowseJARSigner, txtJarsignerLocation}, org.jdesktop.layout.GroupLayout.VERTICAL);

		tabMain.addTab("JAR Signer", pnlJARSigner);

		org.jdesktop.layout.GroupLayout pnlEXELayout = new org.jdesktop.layout.GroupLayout(pnlEXE);
		pnlEXE.setLayout(pnlEXELayout);
		pnlEXELayout.setHorizontalGroup(
			pnlEXELayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 485, Short.MAX_VALUE)
		);
		pnlEXELayout.setVerticalGroup(
			pnlEXELayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 306, Short.MAX_VALUE)
		);
		tabMain.addTab("Windows EXE", pnlEXE);

		fileMenu.setMnemonic('F');
		fileMenu.setText("File");
		// The File shortcuts use the platform CTRL_MASK. Save As has no accelerator.
		mnuNewSettings.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
		mnuNewSettings.setMnemonic('N');
		mnuNewSettings.setText("New Settings");
		// New, Open and Exit pass through confirmSave in mnuActionPerformed before changing or
		// closing anything.
		mnuNewSettings.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		fileMenu.add(mnuNewSettings);

		mnuOpenSettings.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
		mnuOpenSettings.setMnemonic('O');
		mnuOpenSettings.setText("Open Settings...");
		mnuOpenSettings.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		fileMenu.add(mnuOpenSettings);

		fileMenu.add(sepFileOpen);

		mnuSaveSettings.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
		mnuSaveSettings.setMnemonic('S');
		mnuSaveSettings.setText("Save Settings");
		mnuSaveSettings.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		fileMenu.add(mnuSaveSettings);

		mnuSaveAs.setMnemonic('A');
		mnuSaveAs.setText("Save As...");
		mnuSaveAs.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		fileMenu.add(mnuSaveAs);

		fileMenu.add(sepFileExit);

		// Exit is also reached from the window's close button through windowClosing.
		mnuExit.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X, java.awt.event.InputEvent.CTRL_MASK));
		mnuExit.setMnemonic('x');
		mnuExit.setText("Exit");
		mnuExit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		fileMenu.add(mnuExit);

		menuBar.add(fileMenu);

		buildMenu.setMnemonic('B');
		buildMenu.setText("Build");
		// Build All asks once before starting and again after each failed step.
		mnuBuildAll.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
		mnuBuildAll.setMnemonic('B');
		mnuBuildAll.setText("Build All");
		mnuBuildAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		buildMenu.add(mnuBuildAll);

		buildMenu.add(sepBuild);

		mnuBuildJAR.setAccelerator(javax.swing.KeyStroke.getKeyStroke(116, 0));
		mnuBuildJAR.setMnemonic('J');
		mnuBuildJAR.setText("Build JAR");
		mnuBuildJAR.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		buildMenu.add(mnuBuildJAR);

		mnuBuildWebstart.setAccelerator(javax.swing.KeyStroke.getKeyStroke(117, 0));
		mnuBuildWebstart.setMnemonic('W');
		mnuBuildWebstart.setText("Build Webstart JNLP");
		mnuBuildWebstart.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		buildMenu.add(mnuBuildWebstart);

		mnuBuildApplet.setAccelerator(javax.swing.KeyStroke.getKeyStroke(118, 0));
		mnuBuildApplet.setMnemonic('A');
		mnuBuildApplet.setText("Build Applet HTML");
		mnuBuildApplet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		buildMenu.add(mnuBuildApplet);

		mnuSignJAR.setAccelerator(javax.swing.KeyStroke.getKeyStroke(119, 0));
		mnuSignJAR.setMnemonic('S');
		mnuSignJAR.setText("Sign JAR");
		mnuSignJAR.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		buildMenu.add(mnuSignJAR);

		menuBar.add(buildMenu);

		toolsMenu.setMnemonic('T');
		toolsMenu.setText("Tools");
		mnuJarKeystore.setMnemonic('G');
		mnuJarKeystore.setText("Generate Keystore");
		mnuJarKeystore.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		toolsMenu.add(mnuJarKeystore);

		toolsMenu.add(sepTools);

		mnuOptions.setMnemonic('O');
		mnuOptions.setText("Options");
		mnuOptions.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		toolsMenu.add(mnuOptions);

		menuBar.add(toolsMenu);

		windowMenu.setMnemonic('W');
		windowMenu.setText("Window");
		// A check item flips its own state when clicked, then mnuActionPerformed toggles the
		// dialog, and the component listeners keep the tick equal to the dialog's visibility.
		mnuConsoleLog.setAccelerator(javax.swing.KeyStroke.getKeyStroke(122, 0));
		mnuConsoleLog.setMnemonic('L');
		mnuConsoleLog.setText("Console Log");
		mnuConsoleLog.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		windowMenu.add(mnuConsoleLog);

		menuBar.add(windowMenu);

		helpMenu.setMnemonic('H');
		helpMenu.setText("Help");
		mnuHelp.setAccelerator(javax.swing.KeyStroke.getKeyStroke(112, 0));
		mnuHelp.setMnemonic('H');
		mnuHelp.setText("Help");
		mnuHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		helpMenu.add(mnuHelp);

		helpMenu.add(sepHelp);

		mnuAbout.setMnemonic('A');
		mnuAbout.setText("About...");
		mnuAbout.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuActionPerformed(evt);
			}
		});

		helpMenu.add(mnuAbout);

		menuBar.add(helpMenu);

		setJMenuBar(menuBar);

		// The output directory and name row sits above the tabs and is shared by every tab's task.
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(org.jdesktop.layout.GroupLayout.TRAILING, tabMain, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
					.add(outputNameHint)
					.add(layout.createSequentialGroup()
						.add(outputFileLabel)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(txtOutputDir, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 266, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnBrowseOutputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.add(10, 10, 10)
						.add(txtOutputName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 114, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// The tabbed pane alone grows vertically, 334 by default.
		layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE, false)
					.add(txtOutputName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(outputFileLabel)
					.add(txtOutputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(btnBrowseOutputDir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(outputNameHint)
				.add(10, 10, 10)
				.add(tabMain, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
				.addContainerGap())
		);
		layout.linkSize(new java.awt.Component[] {btnBrowseOutputDir, txtOutputDir}, org.jdesktop.layout.GroupLayout.VERTICAL);

		// pack sizes the frame to these preferred sizes before the constructor shows it.
		pack();
	}

	/**
	 * Single dispatcher for every button, told apart by reference comparison with the event
	 * source. A source not listed falls through and does nothing.
	 */
	private void actionPerformed(java.awt.event.ActionEvent evt)
	{
		Object src=evt.getSource();
		if(src==btnBrowseOutputDir)
		{
			// A choice that is not an existing directory returns without touching the field, since
			// isDirectory is false both for files and for missing paths.
			if(FileUtil.showFileDialog(this,chooserDir,"Output Directory","OK"))
			{
				File file=chooserDir.getSelectedFile();
				if(!file.isDirectory())
					return;
				
				txtOutputDir.setText(file.getAbsolutePath());
			}
		}
		else if(src==btnBrowseInputDir)
		{
			if(FileUtil.showFileDialog(this,chooserDir,"Root Classes Directory","OK"))
			{
				File file=chooserDir.getSelectedFile();
				if(!file.isDirectory())
					return;
				
				txtInputDir.setText(file.getAbsolutePath());
			}
		}
		else if(src==btnJARAdvanced)
		{
			// This dialog is only hidden, never disposed, so its fields keep their values and are
			// still read and saved by createJAR and saveSettings.
			dlgJARAdvanced.setVisible(true);
		}
		else if(src==btnCloseAdvancedJAR)
		{
			dlgJARAdvanced.setVisible(false);
		}
		else if(src==btnCreateJAR)
		{
			createJAR();
		}
		else if(src==btnManifestTemplate)
		{
			// Opening the editor copies the JAR tab's manifest into the result area and fills the
			// three single-value fields from it. Absent entries come back as null and clear their
			// field. The orphan pass afterwards removes any 'Name:' line left with no value.
			String manifests=txtManifest.getText();
			txtResultManifest.setText(manifests);
			String mainClass=getManifest("Main-Class",manifests);
			txtMainClass.setText(mainClass);
			String classPath=getManifest("Class-Path",manifests);
			txtClassPath.setText(classPath);
			String sealed=getManifest("Sealed",manifests);
			txtSealed.setText(sealed);
			
			txtResultManifest.setText(removeOrphanManifest(txtResultManifest.getText()));
			
			dlgManifest.setVisible(true);
		}
		else if(src==btnAddManifest)
		{
			// Set Manifest copies the filtered result back into the JAR tab's manifest, and that
			// text is what createJAR packs. Cancel discards the edits, because the next opening
			// rebuilds everything from txtManifest.
			String manifests=removeOrphanManifest(txtResultManifest.getText());
			txtManifest.setText(manifests);
			
			dlgManifest.dispose();
		}
		else if(src==btnCancelManifest)
		{
			dlgManifest.dispose();
		}
		else if(src==btnBrowseJARSigner)
		{
			// chooserAll is shared by every file browse button in the window and its dialogs, so
			// each opens in the folder the previous one left.
			if(FileUtil.showFileDialog(this,chooserAll,"Jarsigner Binary File","OK"))
			{
				txtJarsignerLocation.setText(chooserAll.getSelectedFile().getAbsolutePath());
			}
		}
		else if(src==btnBrowseKeystore)
		{
			if(FileUtil.showFileDialog(this,chooserAll,"Keystore File","OK"))
			{
				txtKeystore.setText(chooserAll.getSelectedFile().getAbsolutePath());
			}
		}
		else if(src==btnGenKeystore)
		{
			// Clicking the menu item reuses its handler, so the button and the menu open the
			// keystore dialog the same way.
			mnuJarKeystore.doClick();
		}
		else if(src==btnSignJAR)
		{
			signJAR();
		}
		else if(src==btnCancelKeystore)
		{
			dlgKeystore.dispose();
		}
		else if(src==btnBrowseKeytool)
		{
			// The chooser is parented to the keystore dialog, so it appears over that dialog
			// rather than over the main frame.
			if(FileUtil.showFileDialog(dlgKeystore,chooserAll,"Keytool Binary File","OK"))
			{
				txtKeytoolLocation.setText(chooserAll.getSelectedFile().getAbsolutePath());
			}
		}
		else if(src==btnBrowseKeystoreOutput)
		{
			if(FileUtil.showFileDialog(dlgKeystore,chooserAll,"Output Keystore File","OK"))
			{
				txtKeystoreOutput.setText(chooserAll.getSelectedFile().getAbsolutePath());
			}
		}
		else if(src==btnGenerateKeystore)
		{
			// The dialog closes only on success, so a failed or cancelled attempt keeps the
			// entered values for correction.
			if(createKeyStore())
				dlgKeystore.dispose();
		}
		else if(src==btnAppletAdvanced)
		{
			dlgAppletAdvanced.setVisible(true);
		}
		else if(src==btnAppletPage)
		{
			dlgAppletPage.setVisible(true);
		}
		else if(src==btnCreateAppletHTML)
		{
			createAppletHTML();
		}
		else if(src==btnBoxBGColor)
		{
			// The chooser starts at a colour parsed from 'r,g,b' text, e.g. '111,222,145'. Named
			// colours, '#33FF33' or out-of-range numbers such as '300,0,0' throw inside the try
			// and leave the start colour null.
			Color color=null;
			try
			{
				String[] rgb=txtBoxBGColor.getText().split(",");
				int r=Integer.parseInt(rgb[0].trim());
				int g=Integer.parseInt(rgb[1].trim());
				int b=Integer.parseInt(rgb[2].trim());
				color=new Color(r,g,b);
			}
			catch(Exception ex)
			{}
			
			Color bgColor=JColorChooser.showDialog(dlgAppletAdvanced,"Box Background Color",color);
			// Cancel returns null and leaves the text alone. A chosen colour is always written
			// back in 'r,g,b' form, replacing any named or hex form typed before.
			if(bgColor!=null)
				txtBoxBGColor.setText(bgColor.getRed()+","+bgColor.getGreen()+","+bgColor.getBlue());
		}
		else if(src==btnBoxFGColor)
		{
			// Same parsing, start colour and write-back as the background button.
			Color color=null;
			try
			{
				String[] rgb=txtBoxFGColor.getText().split(",");
				int r=Integer.parseInt(rgb[0].trim());
				int g=Integer.parseInt(rgb[1].trim());
				int b=Integer.parseInt(rgb[2].trim());
				color=new Color(r,g,b);
			}
			catch(Exception ex)
			{}
			
			Color fgColor=JColorChooser.showDialog(dlgAppletAdvanced,"Box Foreground Color",color);
			if(fgColor!=null)
				txtBoxFGColor.setText(fgColor.getRed()+","+fgColor.getGreen()+","+fgColor.getBlue());
		}
		else if(src==btnCloseAdvancedApplet)
		{
			dlgAppletAdvanced.setVisible(false);
		}
		else if(src==btnClosePageApplet)
		{
			dlgAppletPage.setVisible(false);
		}
		else if(src==btnBrowseDefaultOutputDir)
		{
			if(FileUtil.showFileDialog(dlgOptions,chooserDir,"Default Output Directory","OK"))
			{
				File file=chooserDir.getSelectedFile();
				if(!file.isDirectory())
					return;
				
				txtDefaultOutputDir.setText(file.getAbsolutePath());
			}
		}
		else if(src==btnBrowseDefaultJarsigner)
		{
			if(FileUtil.showFileDialog(dlgOptions,chooserAll,"Default Jarsigner Binary File","OK"))
			{
				txtDefaultJarsigner.setText(chooserAll.getSelectedFile().getAbsolutePath());
			}
		}
		else if(src==btnBrowseDefaultKeytool)
		{
			if(FileUtil.showFileDialog(dlgOptions,chooserAll,"Default Keytool Binary File","OK"))
			{
				txtDefaultKeytool.setText(chooserAll.getSelectedFile().getAbsolutePath());
			}
		}
		else if(src==btnOptionsOK)
		{
			// All three defaults are stored and the general file is saved at once; the current
			// form is not changed. Output directory and jarsigner apply from the next New
			// Settings, and keytool from the next start.
			GENERAL_SETTINGS.putString("Default Output Directory",txtDefaultOutputDir.getText());
			GENERAL_SETTINGS.putString("Default Keytool Location",txtDefaultKeytool.getText());
			GENERAL_SETTINGS.putString("Default Jarsigner Location",txtDefaultJarsigner.getText());
			Settings.saveIgnoreException(GENERAL_SETTINGS);
			dlgOptions.dispose();
		}
		else if(src==btnOptionsCancel)
		{
			// Cancel just closes the dialog; mnuOptions refills the fields from the general
			// settings the next time it opens.
			dlgOptions.dispose();
		}
		
	}

	/**
	 * Enables the loading-box message and colour controls only while the image field holds
	 * non-blank text.
	 */
	private void caretUpdate(javax.swing.event.CaretEvent evt)
	{
		if(evt.getSource()==txtBoxImage)
		{
			boolean hasImage=txtBoxImage.getText().trim().length()>0;
			txtBoxMessage.setEnabled(hasImage);
			txtBoxBGColor.setEnabled(hasImage);
			btnBoxBGColor.setEnabled(hasImage);
			txtBoxFGColor.setEnabled(hasImage);
			btnBoxFGColor.setEnabled(hasImage);
		}
	}

	/**
	 * Ticks the Console Log item whenever the log dialog appears. The guard leaves an already
	 * ticked item untouched.
	 */
	final void componentShown(java.awt.event.ComponentEvent evt)
	{
		if(evt.getSource()==dlgLog)
		{
			if(!mnuConsoleLog.isSelected())
				mnuConsoleLog.setSelected(true);
		}
	}

	/**
	 * Clears the tick when the log dialog disappears, including through its own close button,
	 * which hides it.
	 */
	final void componentHidden(java.awt.event.ComponentEvent evt)
	{
		if(evt.getSource()==dlgLog)
		{
			if(mnuConsoleLog.isSelected())
				mnuConsoleLog.setSelected(false);
		}
	}

	/**
	 * Dispatcher for every menu item. Save reuses savedFile, so it acts like Save As until the
	 * session has a file. Build All runs the JAR, applet HTML and signing steps in that order.
	 */
	private void mnuActionPerformed(java.awt.event.ActionEvent evt)
	{
		Object src=evt.getSource();
		if(src==mnuNewSettings)
		{
			if(confirmSave())
			{
				resetFields();
			}
		}
		else if(src==mnuOpenSettings)
		{
			// confirmSave runs before the chooser, so a cancelled save question never shows the
			// Open dialog. Cancelling the chooser leaves the form as it is, even if it was just
			// saved.
			if(confirmSave() && FileUtil.showFileOpen(this,chooserSettingsFile,"Open Settings File"))
			{
				loadSettings(chooserSettingsFile.getSelectedFile());
			}
		}
		else if(src==mnuSaveSettings)
		{
			saveSettings(savedFile);
		}
		else if(src==mnuSaveAs)
		{
			// The cast selects saveSettings(File); a bare null would match both overloads and not
			// compile.
			saveSettings((File)null);
		}
		else if(src==mnuExit)
		{
			if(confirmSave())
			{
				// The JVM exits right after disposing the frame, which also closes any dialog that
				// is still open.
				dispose();
				System.exit(0);
			}
		}
		else if(src==mnuBuildAll)
		{
			// Any answer but Yes to this first question ends Build All before any step runs. Each
			// step then selects its own tab and asks its own confirmations.
			if(Info.showConfirm(this,"Build All (JAR, Webstart JNLP, Applet HTML, Sign JAR, Windows EXE).\n\nAre you sure?",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
				return;
			
			// A successful step skips the question because of short-circuit evaluation. A failed
			// step goes on to the next only on an explicit Yes.
			if(!createJAR() && Info.showConfirm(this,"Failed to build JAR file, continue to build next?",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
				return;
			
			if(!createAppletHTML() && Info.showConfirm(this,"Failed to build Applet HTML file, continue to build next?",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
				return;
			
			if(!signJAR() && Info.showConfirm(this,"Failed to build Sign JAR file, continue to build next?",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
				return;
			
		}
		else if(src==mnuBuildJAR)
		{
			createJAR();
		}
		else if(src==mnuBuildWebstart)
		{
			
		}
		else if(src==mnuBuildApplet)
		{
			createAppletHTML();
		}
		else if(src==mnuSignJAR)
		{
			signJAR();
		}
		else if(src==mnuJarKeystore)
		{
			// The keystore dialog keeps the values typed before, because disposing a dialog does
			// not clear its fields.
			dlgKeystore.setVisible(true);
		}
		else if(src==mnuOptions)
		{
			// Refilled from the general settings each time, so edits left behind by Cancel are
			// discarded.
			txtDefaultOutputDir.setText(GENERAL_SETTINGS.getString("Default Output Directory"));
			txtDefaultKeytool.setText(GENERAL_SETTINGS.getString("Default Keytool Location"));
			txtDefaultJarsigner.setText(GENERAL_SETTINGS.getString("Default Jarsigner Location"));
			dlgOptions.setVisible(true);
		}
		else if(src==mnuConsoleLog)
		{
			// Toggles visibility; the component listeners then keep the check item in step.
			dlgLog.setVisible(!dlgLog.isVisible());
		}
		else if(src==mnuHelp)
		{
			Info.showMessage(this,"Help","JAR Maker Basic Usage Instructions\n\n"
										+"No help yet, the usage should be simple enough just by looking the interface :-)\n"
										+"For support please visit project website at http://www.studio.example/\n\n"
										+"Copyright (c) 2006 by Sample Author <author@studio.example>\n");
		}
		else if(src==mnuAbout)
		{
			// The relative resource path resolves against this class's package. That is the same
			// folder the Create JAR icon is loaded from by absolute path.
			JOptionPane.showMessageDialog(this,"JAR Maker\nVersion 0.5.0\nCopyright (c) 2006. All Rights Reserved.\nOne Stop Solution for Java Application Deployment\n\n"
										+"JAR Maker is a comprehensive deployment software to deploy your\n"
										+"ready made Java application by bundle it into a JAR (Java ARchive),\n"
									+"make it webstartable JNLP, generate Java Applet HTML code,\n"
									+"and also pack it into a nice Windows EXE wrapper.\n\n"
									+"Credits :\n"
									+"Programmer : Sample Author\n\n"
									+"Example Studios - http://www.studio.example/",
											"About JAR Maker",JOptionPane.INFORMATION_MESSAGE,
											new ImageIcon(getClass().getResource("resources/JarBuilder.gif")));
		}
	}

	/**
	 * Ticking a grab box makes its field read-only and copies the value from the manifest at once.
	 * Unticking only makes the field editable and keeps the last grabbed text.
	 */
	private void itemStateChanged(java.awt.event.ItemEvent evt)
	{
		Object src=evt.getSource();
		if(src==chkGrabMainClass)
		{
			txtAppletMainClass.setEditable(!chkGrabMainClass.isSelected());
			if(evt.getStateChange()==ItemEvent.SELECTED)
			{
				grabMainClass();
			}
		}
		else if(src==chkGrabClassPath)
		{
			txtAppletClassPath.setEditable(!chkGrabClassPath.isSelected());
			if(evt.getStateChange()==ItemEvent.SELECTED)
			{
				grabClassPath();
			}
		}
	}

	/**
	 * Runs on every value change, including setValue from loadSettings, so the label always shows
	 * the loaded rate.
	 */
	private void sliderCompressionStateChanged(javax.swing.event.ChangeEvent evt)
	{
		// show the current compression rate
		lblCompression.setText(String.valueOf(sliderCompression.getValue()));
	}

	/**
	 * Runs on every caret move. A non-blank manifest ticks the display-only Add Manifest box and
	 * enables the batch option. A blank one clears the tick and disables the batch option, whose
	 * ticked state is kept but ignored by createJAR and saveSettings.
	 */
	private void txtManifestCaretUpdate(javax.swing.event.CaretEvent evt)
	{
		boolean hasManifest=txtManifest.getText().trim().length()>0;
		chkManifest.setSelected(hasManifest);
		chkGenerateBat.setEnabled(hasManifest);
	}

	/**
	 * doClick(0) runs the Exit item with no visible press delay and reuses its confirmSave path.
	 * Answering Cancel there keeps the window open.
	 */
	final void windowClosing(java.awt.event.WindowEvent evt)
	{
		if(evt.getSource()==this)
		{
			mnuExit.doClick(0);
		}
	}
	
	/**
	 * Created in initComponents and read or changed later by the dispatchers, the task wrappers or
	 * the settings methods.
	 */
	private javax.swing.JButton btnAddManifest;
	private javax.swing.JButton btnAppletAdvanced;
	private javax.swing.JButton btnAppletPage;
	private javax.swing.JButton btnBoxBGColor;
	private javax.swing.JButton btnBoxFGColor;
	private javax.swing.JButton btnBrowseDefaultJarsigner;
	private javax.swing.JButton btnBrowseDefaultKeytool;
	private javax.swing.JButton btnBrowseDefaultOutputDir;
	private javax.swing.JButton btnBrowseInputDir;
	private javax.swing.JButton btnBrowseJARSigner;
	private javax.swing.JButton btnBrowseKeystore;
	private javax.swing.JButton btnBrowseKeystoreOutput;
	private javax.swing.JButton btnBrowseKeytool;
	private javax.swing.JButton btnBrowseOutputDir;
	private javax.swing.JButton btnCancelKeystore;
	private javax.swing.JButton btnCancelManifest;
	private javax.swing.JButton btnCloseAdvancedApplet;
	private javax.swing.JButton btnCloseAdvancedJAR;
	private javax.swing.JButton btnClosePageApplet;
	private javax.swing.JButton btnCreateAppletHTML;
	private javax.swing.JButton btnCreateJAR;
	private javax.swing.JButton btnGenKeystore;
	private javax.swing.JButton btnGenerateKeystore;
	private javax.swing.JButton btnJARAdvanced;
	private javax.swing.JButton btnManifestTemplate;
	private javax.swing.JButton btnOptionsCancel;
	private javax.swing.JButton btnOptionsOK;
	private javax.swing.JButton btnSignJAR;
	private javax.swing.JCheckBox chkGenerateBat;
	private javax.swing.JCheckBox chkGrabClassPath;
	private javax.swing.JCheckBox chkGrabMainClass;
	private javax.swing.JCheckBox chkManifest;
	private javax.swing.JDialog dlgAppletAdvanced;
	private javax.swing.JDialog dlgAppletPage;
	private javax.swing.JDialog dlgJARAdvanced;
	private javax.swing.JDialog dlgKeystore;
	private javax.swing.JDialog dlgLog;
	private javax.swing.JDialog dlgManifest;
	private javax.swing.JDialog dlgOptions;
	/**
	 * Shows the slider value; sliderCompressionStateChanged updates it.
	 */
	private javax.swing.JLabel lblCompression;
	private javax.swing.JLabel lblOutputKeystore;
	private javax.swing.JLabel lblKeytoolLocation;
	private javax.swing.JMenuItem mnuAbout;
	private javax.swing.JMenuItem mnuBuildAll;
	private javax.swing.JMenuItem mnuBuildApplet;
	private javax.swing.JMenuItem mnuBuildJAR;
	private javax.swing.JMenuItem mnuBuildWebstart;
	/**
	 * A check item whose tick mirrors the log dialog's visibility.
	 */
	private javax.swing.JCheckBoxMenuItem mnuConsoleLog;
	private javax.swing.JMenuItem mnuExit;
	private javax.swing.JMenuItem mnuHelp;
	private javax.swing.JMenuItem mnuJarKeystore;
	private javax.swing.JMenuItem mnuNewSettings;
	private javax.swing.JMenuItem mnuOpenSettings;
	private javax.swing.JMenuItem mnuOptions;
	private javax.swing.JMenuItem mnuSaveAs;
	private javax.swing.JMenuItem mnuSaveSettings;
	private javax.swing.JMenuItem mnuSignJAR;
	private javax.swing.JPanel pnlEXE;
	private javax.swing.JPanel pnlHTML;
	private javax.swing.JPanel pnlJAR;
	private javax.swing.JPanel pnlJARSigner;
	private javax.swing.JPanel pnlJNLP;
	private javax.swing.JPanel pnlKeystoreAuthentication;
	/**
	 * A field only so the manifest area's viewport can be referred to after construction.
	 */
	private javax.swing.JScrollPane scrManifest;
	private javax.swing.JSlider sliderCompression;
	private javax.swing.JTabbedPane tabMain;
	private javax.swing.JTextField txtAlias;
	private javax.swing.JTextField txtAppletClassPath;
	/**
	 * Read-only preview. Its text is saved under Applet Result and written to disk by
	 * createAppletHTML.
	 */
	private javax.swing.JTextArea txtAppletHTMLResult;
	private javax.swing.JTextField txtAppletHeight;
	private javax.swing.JTextField txtAppletMainClass;
	private javax.swing.JTextField txtAppletWidth;
	private javax.swing.JTextField txtBoxBGColor;
	private javax.swing.JTextField txtBoxFGColor;
	private javax.swing.JTextField txtBoxImage;
	private javax.swing.JTextField txtBoxMessage;
	private javax.swing.JTextField txtCity;
	private javax.swing.JTextField txtClassPath;
	private javax.swing.JTextField txtCodeBase;
	private javax.swing.JTextField txtCommonName;
	private javax.swing.JTextField txtCountry;
	private javax.swing.JTextField txtDefaultJarsigner;
	private javax.swing.JTextField txtDefaultKeytool;
	private javax.swing.JTextField txtDefaultOutputDir;
	private javax.swing.JTextField txtExcludedExtension;
	private javax.swing.JTextField txtExcludedFiles;
	private javax.swing.JTextField txtIncludedFiles;
	private javax.swing.JTextField txtInputDir;
	private javax.swing.JTextField txtJarsignerLocation;
	private javax.swing.JTextField txtKeystore;
	private javax.swing.JTextField txtKeystoreAlias;
	private javax.swing.JTextField txtKeystoreOutput;
	private javax.swing.JTextField txtKeytoolLocation;
	/**
	 * Receives every insertLog and insertLogAppend line in window mode. It is appended to and
	 * never cleared.
	 */
	private javax.swing.JTextArea txtLog;
	private javax.swing.JTextField txtMainClass;
	private javax.swing.JTextArea txtManifest;
	private javax.swing.JTextField txtNoJava;
	private javax.swing.JTextField txtOrganizationName;
	private javax.swing.JTextField txtOrganizationUnit;
	private javax.swing.JTextField txtOtherAttribute;
	private javax.swing.JTextField txtOutputDir;
	private javax.swing.JTextField txtOutputName;
	private javax.swing.JTextField txtPageExtension;
	private javax.swing.JTextArea txtParamName;
	private javax.swing.JTextArea txtParamValue;
	private javax.swing.JTextArea txtPostAppletTag;
	private javax.swing.JTextArea txtPreAppletTag;
	/**
	 * txtPublic and txtPrivate belong to the signer tab; txtPublicKey and txtPrivateKey to the
	 * keystore dialog. Only the signer pair is stored by saveSettings, and always as empty
	 * strings.
	 */
	private javax.swing.JPasswordField txtPrivate;
	private javax.swing.JPasswordField txtPrivateKey;
	private javax.swing.JTextField txtProvince;
	private javax.swing.JPasswordField txtPublic;
	private javax.swing.JPasswordField txtPublicKey;
	/**
	 * Working copy of the manifest inside the manifest dialog, edited by insertManifest and
	 * filtered by removeOrphanManifest.
	 */
	private javax.swing.JTextArea txtResultManifest;
	private javax.swing.JTextField txtSealed;
	private javax.swing.JTextField txtSignedJAR;
	/**
	 * Its value object is turned into the Validity Days string by createKeyStore.
	 */
	private javax.swing.JFormattedTextField txtValidityDays;
	
}
