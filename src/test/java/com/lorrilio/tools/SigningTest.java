/*
 * Drives the JARMaker window's keystore and signing tools through the JDK's own keytool and
 * jarsigner. Each test starts a fresh window and closes it afterwards. The helpers fill the dialog
 * fields, press the buttons and answer the questions in the order the window asks them, because
 * each answer waits for its dialog to appear. A signed jar is checked separately with jarsigner
 * -verify. Error cases check the messages shown and that no file is left behind.
 */
package com.lorrilio.tools;

import static com.lorrilio.tools.JARMakerTest.OK;
import static com.lorrilio.tools.JARMakerTest.YES;
import static com.lorrilio.tools.SwingDriver.answer;
import static com.lorrilio.tools.SwingDriver.click;
import static com.lorrilio.tools.SwingDriver.edt;
import static com.lorrilio.tools.SwingDriver.idle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tools > Generate Keystore and Sign JAR! against the JDK's own keytool and jarsigner.
 */
class SigningTest {
	/**
	 * The path ends with a separator so that a tool name can be appended directly.
	 */
	static final String BIN = System.getProperty("java.home") + File.separator + "bin" + File.separator;

	/**
	 * JUnit creates a new test instance for each test, so every test gets its own window.
	 */
	final JARMakerTest window = new JARMakerTest();

	@BeforeEach
	void start() {
		window.start();
	}

	@AfterEach
	void close() {
		window.close();
	}

	void set(String field, String value) {
		window.set(field, value);
	}

	/** Fills the keystore dialog and presses Generate Keystore. */
	void generate(File keystore, String password) {
		click(SwingDriver.field(window.maker, "mnuJarKeystore"));
		JDialog dialog = SwingDriver.field(window.maker, "dlgKeystore");
		// click only queues the press, so the test must wait until the dialog is actually showing
		// before it fills the fields.
		SwingDriver.waitFor(JDialog.class, d -> d == dialog, "keystore dialog");
		set("txtKeytoolLocation", BIN + "keytool");
		set("txtKeystoreOutput", keystore.getPath());
		set("txtKeystoreAlias", "me");
		set("txtPublicKey", password);
		set("txtPrivateKey", "");
		// setValue puts the number into the formatted field directly instead of as text that would
		// then need parsing.
		edt(() -> ((JFormattedTextField) SwingDriver.field(window.maker, "txtValidityDays")).setValue(30));
		window.press("btnGenerateKeystore");
	}

	File keystore(String name) {
		File keystore = new File(SwingDriver.dir(name), "keys/my.ks");
		generate(keystore, "secret1");
		// The keys folder does not exist yet, so the window first asks to create it, then confirms
		// where the keystore will be written, then reports success.
		answer("Create the directory?", YES);
		answer("Keystore file will be created at", YES);
		answer("Keystore file is successfully created", OK);
		return keystore;
	}

	/** Builds game.jar in a new folder and fills the signing fields. */
	File jarToSign(String name, File keystore, String password) throws Exception {
		File out = SwingDriver.dir(name);
		window.fillProject(JARMakerTest.classes(name + "-classes"), out);
		window.buildJar();
		set("txtJarsignerLocation", BIN + "jarsigner");
		set("txtKeystore", keystore.getPath());
		set("txtAlias", "me");
		set("txtPublic", password);
		set("txtPrivate", "");
		set("txtSignedJAR", "signed_[original]");
		return out;
	}

	@Test
	void generateKeystoreWritesTheKeystore() throws Exception {
		File keystore = keystore("keystore-job");
		idle();
		assertTrue(keystore.isFile());
		assertFalse(edt(((JDialog) SwingDriver.field(window.maker, "dlgKeystore"))::isShowing));
		// The log shows the keytool command with the key password masked as asterisks.
		assertTrue(window.text("txtLog").contains("-genkey -keyalg DSA -alias \"me\" -keypass \"*******\""));
		// The keytool location that was entered is stored as the default in JARMaker.dat in the
		// working directory.
		assertEquals(BIN + "keytool",
				Settings.loadIgnoreException(new File("JARMaker.dat")).getString("Default Keytool Location"));
	}

	@Test
	void signJarWritesASignedJarThatJarsignerVerifies() throws Exception {
		File out = jarToSign("sign-job", keystore("sign-job-keys"), "secret1");
		window.press("btnSignJAR");
		answer("Signed JAR will be generated at", YES);
		answer("JAR file is successfully signed", OK);

		File signed = new File(out, "signed_game.jar");
		// The signed jar is checked independently of the window. Merging the error stream into the
		// output lets a failure message show everything jarsigner printed.
		Process verify = new ProcessBuilder(BIN + "jarsigner", "-verify", signed.getPath())
				.redirectErrorStream(true).start();
		String printed = new String(verify.getInputStream().readAllBytes());
		assertEquals(0, verify.waitFor(), printed);
		assertTrue(printed.contains("jar verified."), printed);
	}

	@Test
	void keystoreRefusesAShortPasswordAndAMissingKeytool() {
		File keystore = new File(SwingDriver.dir("keystore-errors"), "my.ks");
		generate(keystore, "abc");
		// A password of three characters is refused before keytool is ever run.
		answer("Password must be at least 6 characters!", OK);

		set("txtKeytoolLocation", BIN + "no-keytool");
		set("txtPublicKey", "secret1");
		window.press("btnGenerateKeystore");
		answer("Keytool Binary is not exists", OK);
		idle();
		// Neither attempt may create the keystore.
		assertFalse(keystore.exists());
	}

	@Test
	void signingFailsOnAMissingKeystoreAndAWrongPassword() throws Exception {
		File keystore = keystore("sign-errors-keys");
		// A real keystore is generated, but signing is pointed at none.ks in the same folder,
		// which does not exist.
		File out = jarToSign("sign-errors", new File(keystore.getParentFile(), "none.ks"), "secret1");
		window.press("btnSignJAR");
		answer("Keystore File is not exists", OK);

		set("txtKeystore", keystore.getPath());
		set("txtPublic", "wrong-password");
		window.press("btnSignJAR");
		answer("Signed JAR will be generated at", YES);
		String error = answer("Unable to sign JAR file.", OK);
		assertTrue(error.contains("keystore password was incorrect"), error);
		// The error that is shown must not repeat the password that was typed.
		assertFalse(error.contains("wrong-password"), error);
		assertFalse(new File(out, "signed_game.jar").exists());
	}
}
