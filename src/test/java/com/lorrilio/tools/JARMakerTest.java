/*
 * Drives the JAR Maker window the way a user would: each test starts it through main, types into
 * fields and clicks buttons and menu items by their field names, answers the dialogs that pop up,
 * then checks the files written, the window's fields and its title. The answer and choose calls
 * follow the exact order in which the application asks its questions. The user defaults file
 * JARMaker.dat in the working directory is shared with the application and between tests.
 */
package com.lorrilio.tools;

import static com.lorrilio.tools.SwingDriver.answer;
import static com.lorrilio.tools.SwingDriver.choose;
import static com.lorrilio.tools.SwingDriver.click;
import static com.lorrilio.tools.SwingDriver.edt;
import static com.lorrilio.tools.SwingDriver.idle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.jar.JarFile;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The JAR Maker window as main() starts it, driven through its buttons and menus.
 */
class JARMakerTest {
	static final int YES = JOptionPane.YES_OPTION, NO = JOptionPane.NO_OPTION, OK = JOptionPane.OK_OPTION;

	JARMaker maker;

	@BeforeEach
	void start() {
		JARMaker.main(new String[0]);
		maker = SwingDriver.waitFor(JARMaker.class, m -> true, "JAR Maker window");
		idle();
	}

	@AfterEach
	void close() {
		SwingDriver.disposeAll();
	}

	String text(String field) {
		return edt(() -> ((JTextComponent) SwingDriver.field(maker, field)).getText());
	}

	void set(String field, String value) {
		edt(() -> ((JTextComponent) SwingDriver.field(maker, field)).setText(value));
	}

	void press(String button) {
		click(SwingDriver.field(maker, button));
	}

	String title() {
		return edt(maker::getTitle);
	}

	/** A classes folder with a class, its source, a text file, a Thumbs.db and a docs folder. */
	static File classes(String name) throws IOException {
		File dir = SwingDriver.dir(name);
		write(new File(dir, "com/game/Main.class"), "class");
		write(new File(dir, "com/game/Main.java"), "source");
		write(new File(dir, "readme.txt"), "text");
		write(new File(dir, "Thumbs.db"), "thumbs");
		write(new File(dir, "docs/guide.txt"), "guide");
		return dir;
	}

	static void write(File f, String content) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content.getBytes());
	}

	static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()));
	}

	/**
	 * Excluded files are separated by ';', and a trailing '/' marks a folder, as in docs/.
	 */
	void fillProject(File classes, File out) {
		set("txtInputDir", classes.getPath());
		set("txtOutputDir", out.getPath());
		set("txtOutputName", "game");
		set("txtManifest", "Main-Class: com.game.Main");
		set("txtExcludedFiles", "Thumbs.db;docs/");
	}

	/**
	 * These two answers match the questions a build asks when the output folder already exists and
	 * no JAR is there yet.
	 */
	void buildJar() {
		press("btnCreateJAR");
		answer("JAR will be created at", YES);
		answer("JAR file is successfully created", OK);
	}

	@Test
	void startFillsTheFieldsFromTheTemplateThenTheUserDefaults() {
		assertEquals("com.pagosoft.plaf.PgsLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
		assertEquals("JAR Maker", title());
		assertEquals("application.jar", text("txtOutputName"));
		assertEquals(".", text("txtIncludedFiles"));
		assertEquals("java;jar;bat;zip;psd;bmp", text("txtExcludedExtension"));
		assertEquals("Thumbs.db", text("txtExcludedFiles"));
		assertEquals(9, (int) edt(() -> ((JSlider) SwingDriver.field(maker, "sliderCompression")).getValue()));
		assertEquals("400px", text("txtAppletWidth"));
		assertEquals("html", text("txtPageExtension"));
		assertTrue(text("txtAppletHTMLResult").contains("archive=\"application.jar\""));
		assertTrue(text("txtAppletHTMLResult").endsWith("</html>"));
		// The output and jarsigner fields come from the user defaults file rather than the
		// template, so the check reads whatever that file holds now, which
		// optionsSaveTheUserDefaultsThatNewSettingsApply may have changed.
		Settings defaults = Settings.loadIgnoreException(new File("JARMaker.dat"));
		assertEquals(defaults.getString("Default Output Directory"), text("txtOutputDir"));
		assertEquals(defaults.getString("Default Jarsigner Location"), text("txtJarsignerLocation"));
	}

	@Test
	void createJarPacksTheIncludedFilesAskingBeforeItWrites() throws Exception {
		File classes = classes("build-classes");
		// The output folder does not exist yet, so the first question is whether to create it.
		File out = new File(SwingDriver.dir("build-out"), "new");
		fillProject(classes, out);

		press("btnCreateJAR");
		answer("Create the directory?", YES);
		answer("JAR will be created at", YES);
		answer("JAR file is successfully created", OK);

		try (JarFile jar = new JarFile(new File(out, "game.jar"))) {
			assertEquals("com.game.Main", jar.getManifest().getMainAttributes().getValue("Main-Class"));
			assertNotNull(jar.getEntry("com/game/Main.class"));
			assertNotNull(jar.getEntry("readme.txt"));
			// The .java source is dropped by the template's excluded extensions, Thumbs.db by its
			// name and docs/guide.txt by the folder rule.
			assertNull(jar.getEntry("com/game/Main.java"));
			assertNull(jar.getEntry("Thumbs.db"));
			assertNull(jar.getEntry("docs/guide.txt"));
		}
		assertTrue(read(new File(out, "game.bat")).contains("java -jar game.jar"));
		// The log names each excluded file with the reason in parentheses.
		assertTrue(text("txtLog").contains("Excluded from JAR (file): Thumbs.db"));

		// A second build finds game.jar already there; declining the overwrite cancels the build
		// with a message.
		click(SwingDriver.field(maker, "mnuBuildJAR"));
		answer("Overwrite?", NO);
		answer("JAR Maker is cancelled by user.", OK);
	}

	@Test
	void aSavedSettingsFileBuildsOnTheCommandLine() throws Exception {
		File classes = classes("console-classes");
		File out = SwingDriver.dir("console-out");
		fillProject(classes, out);
		set("txtIncludedFiles", "com;readme.txt");
		click(SwingDriver.field(maker, "mnuSaveAs"));
		choose(new File(out, "project"));
		answer("Settings file has been saved", OK);
		// Save As appends .JMS to the chosen name, giving project.JMS.
		File project = new File(out, "project.JMS");

		// Passing a settings file to main builds without the window and prints the outcome, which
		// console captures.
		String printed = console(project.getPath());
		assertTrue(printed.contains("JAR file is successfully created"), printed);
		try (JarFile jar = new JarFile(new File(out, "game.jar"))) {
			assertEquals("com.game.Main", jar.getManifest().getMainAttributes().getValue("Main-Class"));
			// "com" names a folder, so all of it is packed; docs was not included.
			assertNotNull(jar.getEntry("com/game/Main.class"));
			assertNotNull(jar.getEntry("readme.txt"));
			assertNull(jar.getEntry("docs/guide.txt"));
		}

		// A path that does not exist is reported on standard output, and main still returns
		// normally.
		assertTrue(console(new File(out, "missing.JMS").getPath()).contains("is not exists!"));
	}

	static String console(String arg) {
		// System.out is swapped for a buffer and restored in finally, so a failing build cannot
		// leave the capture in place for later tests.
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			JARMaker.main(new String[] { arg });
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}

	@Test
	void manifestTemplateEditsTheManifestAndTheAppletFieldsFollow() {
		set("txtOutputName", "game.jar");
		set("txtManifest", "main-class: com.Old\nX-Note: a:b\nSealed:");
		press("btnManifestTemplate");
		JDialog dialog = SwingDriver.field(maker, "dlgManifest");
		SwingDriver.waitFor(JDialog.class, d -> d == dialog, "manifest dialog");
		assertEquals("com.Old", text("txtMainClass"));
		// The dialog finds main-class in any case, keeps everything after the first colon as the
		// value (a:b), and drops the Sealed line because its value is empty.
		assertEquals("main-class: com.Old\nX-Note: a:b", text("txtResultManifest"));

		set("txtMainClass", "com.game.Main");
		set("txtClassPath", "lib/a.jar lib/b.jar");
		// Edits rebuild the result at once; Class-Path, absent before, is appended after the
		// existing lines.
		assertEquals("main-class: com.game.Main\nX-Note: a:b\nClass-Path: lib/a.jar lib/b.jar",
				text("txtResultManifest"));
		press("btnAddManifest");
		idle();

		assertFalse(edt(dialog::isShowing));
		assertEquals("main-class: com.game.Main\nX-Note: a:b\nClass-Path: lib/a.jar lib/b.jar", text("txtManifest"));
		assertEquals("com.game.Main", text("txtAppletMainClass"));
		// The applet archive list starts with the output JAR and then each Class-Path entry,
		// joined by a comma and a space.
		assertEquals("game.jar, lib/a.jar, lib/b.jar", text("txtAppletClassPath"));
	}

	@Test
	void createHtmlPageWritesTheAppletPageNamedAfterTheJar() throws Exception {
		File out = SwingDriver.dir("html-out");
		set("txtOutputDir", out.getPath());
		set("txtOutputName", "game.jar");
		set("txtManifest", "Main-Class: com.game.Applet\nClass-Path: lib/a.jar");
		set("txtCodeBase", "classes/");
		set("txtParamName", "music\n\nlevel");
		set("txtParamValue", "space.au\nskipped\n3");

		// Names and values pair by line, so the blank second name drops its value line too, and
		// "skipped" never reaches the page.
		press("btnCreateAppletHTML");
		answer("Applet HTML will be created at", YES);
		answer("Applet HTML file is successfully created", OK);

		// The page takes the JAR's name with the html page extension.
		String page = read(new File(out, "game.html"));
		// The saved page uses the platform line separator, while the text area preview uses \n, as
		// appletTagRules shows.
		String n = System.lineSeparator();
		assertTrue(page.startsWith("<!DOCTYPE HTML"), page);
		// code gets .class appended to the manifest's Main-Class, archive joins the JAR with its
		// Class-Path, and width and height keep their 400px defaults.
		assertTrue(page.contains("<body>" + n + "<applet code=\"com.game.Applet.class\" codebase=\"classes/\" "
				+ "archive=\"game.jar, lib/a.jar\" width=\"400px\" height=\"400px\">" + n
				+ "\t<param name=\"music\" value=\"space.au\" />" + n
				+ "\t<param name=\"level\" value=\"3\" />" + n
				+ "Java is not installed"), page);
		assertTrue(page.endsWith("</applet>" + n + "</body>" + n + "</html>" + n), page);
	}

	@Test
	void appletTagRules() {
		set("txtPreAppletTag", "");
		set("txtPostAppletTag", "");
		set("txtNoJava", "");
		set("txtParamName", "a\nb");
		set("txtParamValue", "1");
		set("txtBoxImage", "splash.gif");
		set("txtOtherAttribute", "name=\"x\"");
		// With class path grabbing off and its field empty, the tag has no archive attribute;
		// extra attributes go at the end of the opening tag, and the empty no-Java text leaves a
		// blank line before the closing tag.
		edt(() -> ((AbstractButton) SwingDriver.field(maker, "chkGrabClassPath")).setSelected(false));
		set("txtAppletClassPath", "");
		// A value line missing gives an empty value; the box parameters come only when set.
		assertEquals("<applet code=\".class\" width=\"400px\" height=\"400px\" name=\"x\">\n"
				+ "\t<param name=\"image\" value=\"splash.gif\" />\n"
				+ "\t<param name=\"a\" value=\"1\" />\n"
				+ "\t<param name=\"b\" value=\"\" />\n\n</applet>", text("txtAppletHTMLResult"));
		// Turning grabbing off lets the class path be typed by hand.
		assertTrue(edt(() -> ((JTextComponent) SwingDriver.field(maker, "txtAppletClassPath")).isEditable()));
	}

	@Test
	void newOpenSaveAndExitKeepTrackOfChanges() throws Exception {
		File dir = SwingDriver.dir("settings-files");
		set("txtInputDir", "some/classes");
		// Any edit marks the title with an asterisk.
		assertEquals("JAR Maker *", title());
		set("txtPublic", "store-secret");

		click(SwingDriver.field(maker, "mnuSaveSettings"));
		choose(new File(dir, "proj"));
		answer("Settings file has been saved", OK);
		// Saving adds .JMS and puts the file name in the title.
		assertEquals("JAR Maker - proj.JMS", title());
		// The signing passwords stay out of the file.
		assertEquals("", Settings.load(new File(dir, "proj.JMS")).getString("Public Key"));

		set("txtOutputName", "other.jar");
		assertEquals("JAR Maker - proj.JMS *", title());
		click(SwingDriver.field(maker, "mnuNewSettings"));
		// New asks about unsaved changes, naming the file in upper case; answering No discards
		// them and resets the fields to the template.
		answer("<PROJ.JMS> has been modified", NO);
		idle();
		assertEquals("JAR Maker", title());
		assertEquals("application.jar", text("txtOutputName"));

		click(SwingDriver.field(maker, "mnuOpenSettings"));
		choose(new File(dir, "proj.JMS"));
		idle();
		assertEquals("some/classes", text("txtInputDir"));
		// other.jar was never saved, so the reopened file still holds application.jar.
		assertEquals("application.jar", text("txtOutputName"));
		assertEquals("JAR Maker - proj.JMS", title());

		set("txtInputDir", "changed");
		click(SwingDriver.field(maker, "mnuSaveAs"));
		choose(new File(dir, "proj.JMS"));
		// Save As onto an existing file asks before it overwrites.
		answer("File already exists, overwrite?", YES);
		answer("Settings file has been saved", OK);
		assertEquals("changed", Settings.load(new File(dir, "proj.JMS")).getString("Input Directory"));

		set("txtInputDir", "again");
		click(SwingDriver.field(maker, "mnuExit"));
		// Cancelling the unsaved-changes question keeps the window open.
		answer("has been modified", JOptionPane.CANCEL_OPTION);
		idle();
		assertTrue(edt(maker::isShowing));
	}

	@Test
	void optionsSaveTheUserDefaultsThatNewSettingsApply() {
		File dir = SwingDriver.dir("default-out");
		click(SwingDriver.field(maker, "mnuOptions"));
		JDialog options = SwingDriver.field(maker, "dlgOptions");
		SwingDriver.waitFor(JDialog.class, d -> d == options, "options dialog");
		set("txtDefaultOutputDir", dir.getPath());
		press("btnOptionsOK");
		idle();

		// OK writes the default output folder into JARMaker.dat at once, and New settings then
		// applies it to the output field.
		assertEquals(dir.getPath(),
				Settings.loadIgnoreException(new File("JARMaker.dat")).getString("Default Output Directory"));
		click(SwingDriver.field(maker, "mnuNewSettings"));
		idle();
		assertEquals(dir.getPath(), text("txtOutputDir"));
	}

	@Test
	void buildAllMakesTheJarThenThePageThenAsksWhenSigningFails() throws Exception {
		File out = SwingDriver.dir("all-out");
		fillProject(classes("all-classes"), out);
		set("txtJarsignerLocation", "");

		click(SwingDriver.field(maker, "mnuBuildAll"));
		// Build all confirms first, then runs the JAR and page steps with their usual questions
		// before signing.
		answer("Are you sure?", YES);
		answer("JAR will be created at", YES);
		answer("JAR file is successfully created", OK);
		answer("Applet HTML will be created at", YES);
		answer("Applet HTML file is successfully created", OK);
		// An empty jarsigner location stops signing; answering No to the follow-up keeps the JAR
		// and page already written.
		answer("Please specify Jarsigner Binary Location!", OK);
		answer("Failed to build Sign JAR file", NO);

		assertTrue(new File(out, "game.jar").isFile());
		assertTrue(read(new File(out, "game.html")).contains("<applet code=\"com.game.Main.class\""));
	}

	@Test
	void consoleLogHelpAndAbout() {
		AbstractButton log = SwingDriver.field(maker, "mnuConsoleLog");
		JDialog dialog = SwingDriver.field(maker, "dlgLog");
		click(log);
		SwingDriver.waitFor(JDialog.class, d -> d == dialog, "log dialog");
		idle();
		assertTrue(edt(log::isSelected));
		edt(() -> dialog.setVisible(false));
		idle();
		// Hiding the log dialog unticks its menu item, so the two stay in step.
		assertFalse(edt(log::isSelected));

		click(SwingDriver.field(maker, "mnuHelp"));
		answer("JAR Maker Basic Usage Instructions", OK);
		click(SwingDriver.field(maker, "mnuAbout"));
		answer("Version 0.5.0", OK);
	}
}
