package com.lorrilio.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Drives the windows under test as a user would: clicks on the event thread, and answers the
 * modal questions from the test thread while the event thread waits in them.
 */
public final class SwingDriver {
	private static final long TIMEOUT = 15000;

	private SwingDriver() {}

	/** A private field of a window, such as a text field or a button. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs on the event thread and waits for it; a modal dialog open there does not block it. */
	public static <T> T edt(Callable<T> task) {
		Object[] result = new Object[1];
		try {
			if (EventQueue.isDispatchThread()) {
				return task.call();
			}
			EventQueue.invokeAndWait(() -> {
				try {
					result[0] = task.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	public static void edt(Runnable task) {
		edt(() -> {
			task.run();
			return null;
		});
	}

	/** Clicks without waiting, as the click may open a modal dialog. */
	public static void click(AbstractButton button) {
		EventQueue.invokeLater(button::doClick);
	}

	/** Waits for a shown question or message whose text holds text, answers it and returns its text. */
	public static String answer(String text, int option) {
		JOptionPane pane = waitFor(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(text),
				"a dialog saying \"" + text + "\"");
		String message = String.valueOf(pane.getMessage());
		edt(() -> pane.setValue(option));
		return message;
	}

	/** Waits for a shown file chooser and approves file in it. */
	public static void choose(File file) {
		JFileChooser chooser = waitFor(JFileChooser.class, c -> true, "a file chooser");
		edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Waits until every event queued so far has run. */
	public static void idle() {
		edt(() -> {});
	}

	/** A new empty directory under the working directory. */
	public static File dir(String name) {
		File dir = new File(name).getAbsoluteFile();
		delete(dir);
		dir.mkdirs();
		return dir;
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		f.delete();
	}

	public static void disposeAll() {
		edt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	public static <T extends Component> T waitFor(Class<T> type, Predicate<T> match, String what) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			T found = edt(() -> {
				for (Window w : Window.getWindows()) {
					if (w.isShowing()) {
						for (T t : find(w, type)) {
							if (match.test(t)) {
								return t;
							}
						}
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("No " + what + " was shown; shown were: " + shownMessages());
	}

	private static String shownMessages() {
		return edt(() -> {
			List<String> texts = new ArrayList<>();
			for (Window w : Window.getWindows()) {
				if (w.isShowing()) {
					for (JOptionPane p : find(w, JOptionPane.class)) {
						texts.add(String.valueOf(p.getMessage()));
					}
				}
			}
			return texts.toString();
		});
	}

	private static <T> List<T> find(Component c, Class<T> type) {
		List<T> list = new ArrayList<>();
		if (type.isInstance(c)) {
			list.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				list.addAll(find(child, type));
			}
		}
		return list;
	}
}
