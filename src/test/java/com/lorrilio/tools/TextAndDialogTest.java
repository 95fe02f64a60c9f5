/*
 * Tests the StringUtil text helpers, the console logger's output layout, a text listener shared by
 * several fields, and the confirm dialog's title and return value. The confirm dialog runs on the
 * event thread, and the test thread answers it through SwingDriver.
 */
package com.lorrilio.tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * StringUtil, the loggers, UIUtil's text listener and the Info dialogs.
 */
class TextAndDialogTest {

	@Test
	void stringUtilPadsTrimsFormatsSplitsAndCombines() {
		// The count is how many pad characters are added, not the final width: one character plus
		// two gives three.
		assertEquals("007", StringUtil.padLeft("7", '0', 2));
		assertEquals("7  ", StringUtil.padRight("7", ' ', 2));
		String text = "same";
		// With a count of zero, the same string instance comes back.
		assertSame(text, StringUtil.padLeft(text, '0', 0));
		assertEquals("a ", StringUtil.trimStart("\t a "));
		assertEquals(" a", StringUtil.trimEnd(" a \n"));
		assertEquals("", StringUtil.trimEnd("   "));
		assertSame(text, StringUtil.trimStart(text));
		// Each {n} is replaced by element n, and the characters $ and \ in a replacement appear
		// literally.
		assertEquals("a$\\-b-a$\\", StringUtil.format("{0}-{1}-{0}", new String[] { "a$\\", "b" }));
		// Pieces are trimmed and empty pieces are dropped, so blank input gives an empty array.
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.split(" a , b ,", ","));
		assertArrayEquals(new String[0], StringUtil.split("  ", ","));
		assertEquals("1, 2, 3", StringUtil.combine(new Object[] { 1, 2, 3 }, ", "));
		// A null element is written as "null".
		assertEquals("null", StringUtil.combine(new Object[] { null }, ", "));
		assertEquals("x;y", StringUtil.combine(List.of("x", "y"), ";"));
		assertEquals("", StringUtil.combine(List.of(), ";"));
	}

	@Test
	void consoleLoggerUnderlinesAnEntryAsWideAsItsLongestLine() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Logger logger = new ConsoleLogger(new PrintStream(bytes, true));
		// insertLog returns its text unchanged.
		assertEquals("ab\nabcd", logger.insertLog("ab\nabcd"));
		logger.insertLogAppend("next");
		String n = System.lineSeparator();
		// A line of four '=' signs follows the first entry, matching "abcd", its longest line.
		assertEquals("ab\nabcd" + n + "====" + n + "next" + n, bytes.toString());
		// The adapter prints nothing and returns the text as it was given.
		assertEquals("kept", new LoggerAdapter().insertLog("kept"));
	}

	@Test
	void textListenerSeesEveryChangeWithTheCurrentText() {
		List<String> seen = new ArrayList<>();
		JTextField[] fields = { new JTextField(), new JTextField() };
		// One listener serves both fields, and each event carries the field's text at that moment.
		UIUtil.addTextListener(fields, e -> seen.add(e.getText()));
		fields[0].setText("ab");
		fields[1].setText("c");
		fields[0].setText("");
		// Each setText call yields exactly one entry, including the change back to empty.
		assertEquals(List.of("ab", "c", ""), seen);
	}

	@Test
	void confirmTakesItsTitleFromTheParentAndReturnsTheAnswer() {
		JFrame frame = SwingDriver.edt(() -> new JFrame("My App"));
		AtomicInteger result = new AtomicInteger(-2);
		// showConfirm blocks the event thread until it is answered, so it is queued and its result
		// is kept in an AtomicInteger; -2 marks that no answer has come yet.
		SwingUtilities.invokeLater(() -> result.set(Info.showConfirm(frame, "Go on?", Info.YES_NO_OPTION)));
		JOptionPane pane = SwingDriver.waitFor(JOptionPane.class, p -> "Go on?".equals(p.getMessage()), "question");
		// The dialog's title is taken from the parent frame.
		assertEquals("My App", SwingDriver.edt(() -> ((JDialog) SwingUtilities.getWindowAncestor(pane)).getTitle()));
		SwingDriver.answer("Go on?", JOptionPane.NO_OPTION);
		// Waits until the queued showConfirm call has returned and stored its result.
		SwingDriver.idle();
		assertEquals(Info.NO_OPTION, result.get());
		SwingDriver.disposeAll();
	}
}
