/*
 * Tests SettingsManager, which holds named Settings sets. The tests check that names are matched
 * ignoring case and are stored upper-cased, that the set most recently looked up becomes the
 * active one, and that sets can be removed. They also check that binary and XML files read back
 * the same sets, and that a manager loaded from a missing XML file can later be saved back to that
 * file.
 */
package com.lorrilio.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class SettingsManagerTest {

	@Test
	void namedSetsAreFoundIgnoringCaseAndBecomeActive() {
		SettingsManager manager = new SettingsManager();
		// Asking for a name that is not there yet creates the set, and the set reports its name
		// upper-cased.
		Settings window = manager.getSettings("Window");
		assertEquals("WINDOW", window.getName());
		Settings other = manager.getSettings("other");
		// The no-argument getSettings returns whichever set was looked up last, so looking up
		// WINDOW again on the next line makes it active again.
		assertSame(other, manager.getSettings());
		assertSame(window, manager.getSettings("WINDOW"));
		assertSame(window, manager.getSettings());
		assertNull(manager.getSettings(null));

		// One set is removed by object and the other by name; removing by name returns the set
		// that was taken out.
		manager.removeSettings(window);
		assertSame(other, manager.removeSettings("OTHER"));
		assertEquals(0, manager.getAllSettings().length);
	}

	@Test
	void binaryAndXmlFilesReadBackWhatWasSaved() throws Exception {
		File dir = SwingDriver.dir("settings-manager-files");
		SettingsManager manager = new SettingsManager();
		manager.getSettings("first").putString("text", "one");
		manager.getSettings("second").putInt("number", 2);

		File bin = new File(dir, "all.dat");
		SettingsManager.save(manager, bin);
		File xml = new File(dir, "all.xml");
		SettingsManager.saveXML(manager, xml);
		// Both readers get the same checks. SECOND is expected to be active because it was the
		// last set looked up before saving.
		for (SettingsManager read : new SettingsManager[] { SettingsManager.load(bin), SettingsManager.loadXML(xml) }) {
			assertEquals(2, read.getAllSettings().length);
			assertEquals("SECOND", read.getSettings().getName());
			assertEquals("one", read.getSettings("First").getString("text"));
			assertEquals(2, read.getSettings("second").getInt("number"));
		}

		File missing = new File(dir, "new.xml");
		SettingsManager fresh = SettingsManager.loadXMLNew(missing);
		assertEquals(0, fresh.getAllSettings().length);
		fresh.getSettings("later");
		// saveXMLNew takes no file argument and writes to the file the manager was loaded from,
		// which the next line then reads.
		assertTrue(SettingsManager.saveXMLNew(fresh));
		assertEquals("LATER", SettingsManager.loadXML(missing).getSettings().getName());
	}
}
