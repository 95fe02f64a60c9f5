/*
 * Tests LNFManager's skin menu, the Skin Manager dialog and its New Skin wizard, and the rules for
 * LNF paths. Each test starts under Metal so that the menu's selected item and the look-and-feel
 * names checked are predictable, and all windows are disposed afterwards. A skin jar is built at
 * run time from the compiled PlainSkinLookAndFeel class plus an empty entry that is not a skin.
 * Menus and dialogs are built and read on the event thread through SwingDriver, while buttons that
 * open modal questions are clicked without waiting and answered from the test thread.
 */
package com.lorrilio.tools.ui;

import static com.lorrilio.tools.SwingDriver.answer;
import static com.lorrilio.tools.SwingDriver.click;
import static com.lorrilio.tools.SwingDriver.edt;
import static com.lorrilio.tools.SwingDriver.field;
import static com.lorrilio.tools.SwingDriver.idle;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lorrilio.tools.FileUtil;
import com.lorrilio.tools.Settings;
import com.lorrilio.tools.SwingDriver;

/**
 * The skin menu that LNFManager builds, the Skin Manager dialog and the LNF rules they rest on.
 */
class LNFManagerTest {
	/**
	 * These are JOptionPane answers passed to SwingDriver.answer.
	 */
	static final int YES = JOptionPane.YES_OPTION, NO = JOptionPane.NO_OPTION, OK = JOptionPane.OK_OPTION;

	@BeforeEach
	void start() {
		metal();
	}

	@AfterEach
	void close() {
		SwingDriver.disposeAll();
	}

	static void metal() {
		edt(() -> {
			// setLookAndFeel throws a checked exception, so it runs as a Callable that returns
			// null.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
			return null;
		});
	}

	/** A skin JAR holding PlainSkinLookAndFeel and a file that is no skin. */
	static File skinJar(File dir) throws Exception {
		File jar = new File(dir, "plain-skin.jar");
		// The entry name is the class name with '/' for '.', which is the layout a class needs
		// inside a jar.
		String entry = PlainSkinLookAndFeel.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
				InputStream in = PlainSkinLookAndFeel.class.getResourceAsStream("PlainSkinLookAndFeel.class")) {
			out.putNextEntry(new JarEntry(entry));
			out.write(in.readAllBytes());
			// This empty entry is not a class, so skin discovery must skip it; the wizard test
			// expects exactly one class.
			out.putNextEntry(new JarEntry("readme.txt"));
		}
		return jar;
	}

	static List<String> items(JMenu menu) {
		return edt(() -> {
			List<String> names = new ArrayList<>();
			for (Component c : menu.getMenuComponents()) {
				// Separators are listed as "-".
				names.add(c instanceof JMenuItem ? ((JMenuItem) c).getText() : "-");
			}
			return names;
		});
	}

	static JMenuItem item(JMenu menu, String text) {
		return edt(() -> {
			for (Component c : menu.getMenuComponents()) {
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) {
					return (JMenuItem) c;
				}
			}
			// Because this is thrown inside edt, it reaches the test as an AssertionError.
			throw new AssertionError("No menu item " + text + " in " + menu);
		});
	}

	static JMenu menu(Settings settings) {
		JMenu menu = new JMenu("Skin");
		// The manager is built and fills the menu on the event thread.
		edt(() -> new LNFManager(settings).initMenu(new JFrame("Skins"), menu));
		return menu;
	}

	@Test
	void skinMenuInstallsAndSavesThePickForTheNextStart() throws Exception {
		File file = new File(SwingDriver.dir("skin-menu"), "skins.dat");
		JMenu menu = menu(Settings.loadIgnoreException(file));
		List<String> expected = new ArrayList<>();
		for (LNF lnf : LNF.getInstalledLNF()) {
			expected.add(lnf.getName());
		}
		expected.add("-");
		expected.add("Skin Manager...");
		// The expected order is the installed look and feels, then a separator, then "Skin
		// Manager...".
		assertEquals(expected, items(menu));
		assertTrue(edt(() -> item(menu, "Metal").isSelected()));

		// Clicking Nimbus installs it at once.
		edt(() -> item(menu, "Nimbus").doClick());
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());

		metal();
		// After switching back to Metal, a new manager reading the same file installs Nimbus
		// again, which shows the pick was saved.
		edt(() -> new LNFManager(Settings.loadIgnoreException(file)));
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
	}

	@Test
	void aSavedSkinThatFailsIsReportedAndForgotten() {
		File file = new File(SwingDriver.dir("skin-gone"), "skins.dat");
		Settings settings = new Settings();
		// Neither the saved skin's class nor its jar exists, so loading it must fail.
		settings.putObject(LNFManager.SELECTED_LNF, new LNF("Gone", "no.such.GoneLookAndFeel", "/no/such.jar", null));
		Settings.saveIgnoreException(settings, file);

		// The constructor shows a modal message when loading fails, so it is queued instead of
		// waited on.
		java.awt.EventQueue.invokeLater(() -> new LNFManager(Settings.loadIgnoreException(file)));
		answer("Gone can not be loaded!", OK);
		idle();
		// The failed pick is removed from the saved file, and Metal stays installed.
		assertNull(Settings.loadIgnoreException(file).getObject(LNFManager.SELECTED_LNF));
		assertEquals("Metal", UIManager.getLookAndFeel().getName());
	}

	@Test
	void skinManagerWizardAddsASkinFromAJarToTheMenu() throws Exception {
		File dir = SwingDriver.dir("skin-manager");
		File jar = skinJar(dir);
		File file = new File(dir, "skins.dat");
		JMenu menu = menu(Settings.loadIgnoreException(file));

		click(item(menu, "Skin Manager..."));
		DialogLNFManager manager = SwingDriver.waitFor(DialogLNFManager.class, d -> true, "Skin Manager");
		click(field(manager, "btnNew"));
		JDialog wizard = field(manager, "dlgNewWizard");
		SwingDriver.waitFor(JDialog.class, d -> d == wizard, "New Skin wizard");
		// The wizard steps are: set the jar location, Next lists the look-and-feel classes found
		// in the jar, Next again proposes a name, and Finish adds the skin.
		edt(() -> ((JTextComponent) field(manager, "txtSkinLocation")).setText(jar.getPath()));
		click(field(manager, "btnNext1"));
		idle();
		JComboBox<?> classes = field(manager, "cmbSkinClassName");
		assertEquals(PlainSkinLookAndFeel.class.getName(), edt(() -> classes.getItemAt(0)));
		assertEquals(1, (int) edt(classes::getItemCount));
		click(field(manager, "btnNext2"));
		idle();
		assertEquals("Plain Skin", edt(() -> ((JTextComponent) field(manager, "txtSkinName")).getText()));
		click(field(manager, "btnFinish"));
		click(field(manager, "btnClose"));
		idle();

		assertTrue(items(menu).contains("Plain Skin"));
		// The user's skins are saved under USER_LNF as an LNF array. Resolving the path against
		// USER_DIRECTORY gives the jar's absolute path.
		LNF[] saved = (LNF[]) Settings.loadIgnoreException(file).getObject(LNFManager.USER_LNF);
		assertEquals(1, saved.length);
		assertEquals(jar.getAbsolutePath(), saved[0].getPath(FileUtil.USER_DIRECTORY));
	}

	@Test
	void wizardRefusesAMissingOrWrongSkinFile() throws Exception {
		File dir = SwingDriver.dir("skin-wizard-errors");
		// Passing false to the dialog means setVisible does not block the event thread here.
		DialogLNFManager manager = edt(() -> new DialogLNFManager(new JFrame(), false));
		edt(() -> manager.setVisible(true));
		click(field(manager, "btnNew"));
		JDialog wizard = field(manager, "dlgNewWizard");
		SwingDriver.waitFor(JDialog.class, d -> d == wizard, "New Skin wizard");
		JTextComponent location = field(manager, "txtSkinLocation");
		AbstractButton next = field(manager, "btnNext1");

		// Three refusals in turn: an empty location, a file that does not exist, and a directory.
		click(next);
		answer("Please specify Skin File Location.", OK);
		edt(() -> location.setText(new File(dir, "none.jar").getPath()));
		click(next);
		answer("can not be found.", OK);
		edt(() -> location.setText(dir.getPath()));
		click(next);
		answer("is not a valid Skin File.", OK);
	}

	@Test
	void skinListMovesRemovesAndEditsTheSelectedSkin() {
		DialogLNFManager manager = edt(() -> new DialogLNFManager(new JFrame(), false));
		LNF a = new LNF("A", "a.ALookAndFeel", "/skins/a.jar", null), b = new LNF("B", "b.BLookAndFeel", "/skins/b.jar", null),
				c = new LNF("C", "c.CLookAndFeel", "/skins/c.jar", null);
		JList<?> list = field(manager, "lstLNF");
		edt(() -> {
			manager.setLNF(new LNF[] { a, b, c });
			manager.setVisible(true);
			list.setSelectedIndex(2);
		});
		// Moving the last item up swaps it with the one above, giving a, c, b.
		click(field(manager, "btnMoveUp"));
		idle();
		assertArrayEquals(new LNF[] { a, c, b }, manager.getLNF());
		edt(() -> list.setSelectedIndex(2));
		// Moving the last item down changes nothing.
		click(field(manager, "btnMoveDown"));
		idle();
		assertArrayEquals(new LNF[] { a, c, b }, manager.getLNF());

		click(field(manager, "btnRemove"));
		// Answering NO keeps the list as it is; answering YES removes B.
		answer("Are you sure you want to remove B?", NO);
		click(field(manager, "btnRemove"));
		answer("Are you sure you want to remove B?", YES);
		idle();
		assertArrayEquals(new LNF[] { a, c }, manager.getLNF());
		// Once B is gone, the selection moves to C, which is now the last item at index 1.
		assertEquals(1, (int) edt(list::getSelectedIndex));

		click(field(manager, "btnProperties"));
		JDialog properties = field(manager, "dlgSkinProperties");
		SwingDriver.waitFor(JDialog.class, d -> d == properties, "properties");
		// A name made of a single space counts as missing.
		edt(() -> ((JTextComponent) field(manager, "txtPropSkinName")).setText(" "));
		click(field(manager, "btnPropOK"));
		answer("Please specify Skin Name.", OK);
		edt(() -> ((JTextComponent) field(manager, "txtPropSkinName")).setText("C2"));
		click(field(manager, "btnPropOK"));
		idle();
		// The properties dialog edits the selected LNF object itself.
		assertEquals("C2", c.getName());
	}

	@Test
	void skinPathIsKeptUnderItsParentAndSkinClassesAreFoundInAJar() throws Exception {
		File dir = SwingDriver.dir("skin-paths");
		File jar = skinJar(dir);
		String parent = dir.getParent();
		LNF lnf = new LNF("Plain", PlainSkinLookAndFeel.class.getName(), jar.getPath(), parent);
		// The relative path is the part of the jar path below parent, starting with a separator.
		assertEquals(File.separator + "skin-paths" + File.separator + "plain-skin.jar", lnf.getRelativePath());
		// An LNF built with the three-argument constructor has no relative path.
		assertNull(new LNF("x", jar.getPath(), "/elsewhere").getRelativePath());

		// The path under the parent is found after the folder moved; the stored path is kept
		// when no file is found.
		File moved = SwingDriver.dir("skin-paths-moved");
		assertTrue(new File(moved, "skin-paths").mkdir());
		assertTrue(jar.renameTo(new File(moved, "skin-paths/plain-skin.jar")));
		// getPath joins the given base with the relative path when a file exists there.
		assertEquals(new File(moved, "skin-paths/plain-skin.jar").getAbsolutePath(), lnf.getPath(moved.getPath()));
		// No file is under the old parent any more, so the stored path comes back unchanged.
		assertEquals(jar.getPath(), lnf.getPath(parent));

		// Only the look-and-feel class is listed, and readme.txt is skipped.
		assertArrayEquals(new String[] { PlainSkinLookAndFeel.class.getName() },
				LNF.getLNFClassName(new File(moved, "skin-paths/plain-skin.jar")));
	}
}
