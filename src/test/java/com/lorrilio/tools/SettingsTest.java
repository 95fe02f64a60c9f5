/*
 * Tests Settings, a key-value store whose keys are matched ignoring case. The tests cover typed
 * getters that fall back to a default, the copying of values to and from Swing controls through
 * alternating key and control arrays, and a listener that can stop a value from being stored. They
 * also check that binary and XML files round-trip the values, including an LNF object, and how
 * load and save behave when a file is unreadable or is a directory.
 */
package com.lorrilio.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.junit.jupiter.api.Test;

import com.lorrilio.tools.ui.LNF;

class SettingsTest {

	@Test
	void keysAreUpperCasedAndMissingOrWrongTypedValuesGiveTheDefault() {
		Settings s = new Settings("app");
		s.putString("Name", "x");
		assertEquals("x", s.getString("NAME"));
		// After the key is removed, getString falls back to the empty string.
		s.removeSettings("name");
		assertEquals("", s.getString("Name"));

		s.putString("count", "7");
		// The default given replaces the wrong-typed value.
		assertEquals(5, s.getInt("Count", 5));
		assertEquals(5, s.getObject("COUNT"));
		// defaultBoolean is the value that getBoolean returns for a key that has no stored value.
		s.defaultBoolean = true;
		assertTrue(s.getBoolean("missing"));
		// A missing object key stores null, which printing shows.
		s.getObject("unset");
		s.printSettings();
	}

	@Test
	void valuesGoToAndFromSwingComponents() {
		JComboBox<String> combo = new JComboBox<>(new String[] { "a", "b" });
		combo.setSelectedItem("b");
		JSlider slider = new JSlider(0, 9, 4);
		Settings s = new Settings();
		// The array alternates key and control. Each control's current value is stored: text,
		// check state, slider position, selected item, password and label text. A value that is
		// not a control, such as 12, is stored as it is.
		s.put(new Object[] { "text", new JTextField("hello"), "check", new JCheckBox("c", true), "slider", slider,
				"combo", combo, "password", new JPasswordField("secret"), "label", new JLabel("caption"),
				"plain", 12 });

		JTextField text = new JTextField();
		JCheckBox check = new JCheckBox();
		JSlider slider2 = new JSlider(0, 9, 0);
		JComboBox<String> combo2 = new JComboBox<>(new String[] { "a", "b" });
		JPasswordField password = new JPasswordField();
		JLabel label = new JLabel();
		// A spinner with nothing stored keeps its value, and the controls after it are still set.
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(3, 0, 9, 1));
		// get works in the opposite direction and writes each stored value into the control that
		// follows its key.
		s.get(new Object[] { "spinner", spinner, "text", text, "check", check, "slider", slider2, "combo", combo2,
				"password", password, "label", label });
		assertEquals("hello", text.getText());
		assertTrue(check.isSelected());
		assertEquals(4, slider2.getValue());
		assertEquals("b", combo2.getSelectedItem());
		assertEquals("secret", new String(password.getPassword()));
		assertEquals("caption", label.getText());
		assertEquals(3, spinner.getValue());
		assertEquals(12, s.getInt("plain"));
		// An array with a key and no control after it has odd length and is rejected.
		assertThrows(IllegalArgumentException.class, () -> s.get(new Object[] { "text" }));

		s.setSettingsListener(new SettingsListener() {
			public boolean put(String key, Object obj) {
				// Returning true from the listener's put for "skip" means that value is not
				// stored, which the check on the following lines confirms.
				return key.equals("skip");
			}

			public boolean get(String key, Object obj) {
				return false;
			}
		});
		s.put(new Object[] { "skip", new JTextField("not kept") });
		assertEquals("", s.getString("skip"));
	}

	@Test
	void binaryAndXmlFilesReadBackWhatWasSaved() throws Exception {
		File dir = SwingDriver.dir("settings-files-toolkit");
		Settings s = new Settings("app");
		s.putString("text", "hello");
		s.putInt("number", 42);
		s.putBoolean("flag", true);
		// A stored LNF object must survive both file formats, as the loop below checks.
		s.putObject("skin", new LNF("Metal", "javax.swing.plaf.metal.MetalLookAndFeel"));

		File bin = new File(dir, "app.dat");
		Settings.save(s, bin);
		File xml = new File(dir, "app.xml");
		Settings.saveXML(s, xml);
		for (Settings read : new Settings[] { Settings.load(bin), Settings.loadXML(xml) }) {
			assertEquals("app", read.getName());
			assertEquals("hello", read.getString("TEXT"));
			assertEquals(42, read.getInt("number"));
			assertTrue(read.getBoolean("flag"));
			assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", ((LNF) read.getObject("skin")).getClassName());
		}

		// A file that can't be read gives empty settings that save back to it.
		File missing = new File(dir, "new.dat");
		Settings fresh = Settings.loadIgnoreException(missing);
		fresh.putString("text", "later");
		// With no file argument, the settings are saved to the file they were loaded from, and the
		// call reports success with true.
		assertTrue(Settings.saveIgnoreException(fresh));
		assertEquals("later", Settings.load(missing).getString("text"));
		Files.write(xml.toPath(), "not xml".getBytes());
		// Text that is not XML gives empty settings instead of an exception.
		assertEquals("", Settings.loadXMLIgnoreException(xml).getString("text"));
		// Saving to a directory fails, and the call returns false instead of throwing.
		assertFalse(Settings.saveIgnoreException(fresh, dir));
	}
}
