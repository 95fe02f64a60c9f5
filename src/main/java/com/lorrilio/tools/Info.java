/*
 * Shows modal Swing message, confirmation and input dialogs through static calls that wrap
 * JOptionPane. Each overload without a title gets one from getTitle, which uses the title of a
 * parent JFrame, JDialog or JInternalFrame and otherwise a fixed word such as "Warning". It then
 * delegates to the titled overload, which makes the one JOptionPane call. Message calls return
 * nothing, confirmation calls return a button code or choice index, and input calls return the
 * typed text or the chosen object.
 */
package com.lorrilio.tools;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * <p>Description: Replacement of JOptionPane to provide more simplify functions.</p>
 */

public class Info {

  /**
   * These copy JOptionPane's option types and result codes, so callers can pass optionType and
   * test results against Info alone. For example, showConfirm with YES_NO_OPTION returns
   * YES_OPTION, NO_OPTION or CLOSED_OPTION.
   */
  public static final int DEFAULT_OPTION = JOptionPane.DEFAULT_OPTION;
  public static final int YES_NO_OPTION = JOptionPane.YES_NO_OPTION;
  public static final int YES_NO_CANCEL_OPTION = JOptionPane.YES_NO_CANCEL_OPTION;
  public static final int OK_CANCEL_OPTION = JOptionPane.OK_CANCEL_OPTION;
  public static final int YES_OPTION = JOptionPane.YES_OPTION;
  public static final int NO_OPTION = JOptionPane.NO_OPTION;
  public static final int CANCEL_OPTION = JOptionPane.CANCEL_OPTION;
  public static final int OK_OPTION = JOptionPane.OK_OPTION;
  public static final int CLOSED_OPTION = JOptionPane.CLOSED_OPTION;

  /**
   * Private so the class is only used through its static methods.
   */
  private Info() {

  }

  /**
   * The title comes from the parent window when it is one of the three window types getTitle
   * checks, else "Information".
   */
  public static void showMessage(Component parentComponent, Object message) {

    showMessage(parentComponent, getTitle(parentComponent, "Information"), message);
  }

  public static void showMessage(Component parentComponent, String title,
                                 Object message) {

    JOptionPane.showMessageDialog(parentComponent, message,
                                  title, JOptionPane.INFORMATION_MESSAGE);
  }

  public static void showWarning(Component parentComponent, Object message) {

    showWarning(parentComponent, getTitle(parentComponent, "Warning"), message);
  }

  public static void showWarning(Component parentComponent, String title,
                                 Object message) {

    JOptionPane.showMessageDialog(parentComponent, message,
                                  title, JOptionPane.WARNING_MESSAGE);
  }

  public static void showError(Component parentComponent, Object message) {

    showError(parentComponent, getTitle(parentComponent, "Error"), message);
  }

  public static void showError(Component parentComponent, String title,
                               Object message) {

    JOptionPane.showMessageDialog(parentComponent, message,
                                  title, JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Returns the code of the pressed button, or CLOSED_OPTION when the dialog is closed without a
   * choice.
   */
  public static int showConfirm(Component parentComponent, Object message,
                                int optionType) {

    return showConfirm(parentComponent, getTitle(parentComponent, "Confirmation"), message,
                   optionType);
  }

  public static int showConfirm(Component parentComponent, String title,
                                Object message, int optionType) {

    return JOptionPane.showConfirmDialog(parentComponent, message, title,
                                  optionType,
                                  JOptionPane.QUESTION_MESSAGE);
  }

  public static int showConfirmWarning(Component parentComponent, Object message,
                                int optionType) {

    return showConfirmWarning(parentComponent, getTitle(parentComponent, "Confirmation"), message,
                   optionType);
  }

  /**
   * Behaves like showConfirm but shows the warning icon instead of the question icon.
   */
  public static int showConfirmWarning(Component parentComponent, String title,
                                Object message, int optionType) {

    return JOptionPane.showConfirmDialog(parentComponent, message,
                                         title, optionType,
                                         JOptionPane.WARNING_MESSAGE);
  }

  public static int showConfirmMore(Component parentComponent, Object message,
                                    int optionType, Object choices[],
                                    Object initialValue) {

    return showConfirmMore(parentComponent, getTitle(parentComponent, "Confirmation"),
                           message, optionType, choices, initialValue);
  }

  /**
   * Returns the index into choices of the pressed button, or CLOSED_OPTION when the dialog is
   * closed. With a null choices array, JOptionPane shows the buttons of optionType and returns
   * their codes instead.
   */
  public static int showConfirmMore(Component parentComponent, String title,
                                    Object message, int optionType,
                                    Object choices[], Object initialValue) {

    return JOptionPane.showOptionDialog(parentComponent, message,
                                 title, optionType,
                                 JOptionPane.QUESTION_MESSAGE, null, choices,
                                 initialValue);
  }

  public static int showConfirmMoreWarning(Component parentComponent, Object message,
                                    int optionType, Object choices[],
                                    Object initialValue) {

    return showConfirmMoreWarning(parentComponent, getTitle(parentComponent, "Confirmation"),
                           message, optionType, choices, initialValue);
  }

  /**
   * Same result rules as showConfirmMore; only the icon differs.
   */
  public static int showConfirmMoreWarning(Component parentComponent, String title,
                                    Object message, int optionType,
                                    Object choices[], Object initialValue) {

    return JOptionPane.showOptionDialog(parentComponent, message,
                                 title, optionType,
                                 JOptionPane.WARNING_MESSAGE, null, choices,
                                 initialValue);
  }

  /**
   * No initial value, so the text field starts empty.
   */
  public static String showInput(Component parentComponent, Object message) {

    return showInput(parentComponent, message, null);
  }

  public static String showInput(Component parentComponent, Object message,
                          Object initialValue) {

    return showInput(parentComponent, getTitle(parentComponent, "Input"), message, initialValue);
  }

  /**
   * Passing no selection values makes JOptionPane show a text field, so the result is the typed
   * String, or null when the dialog is cancelled or closed.
   */
  public static String showInput(Component parentComponent, String title,
                          Object message, Object initialValue) {

    return (String) JOptionPane.showInputDialog(parentComponent, message,
                                                title,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null, null, initialValue);
  }

  /**
   * choices must not be null. An empty array leaves initialValue null; otherwise the first choice
   * is preselected, as in {"Red", "Green"} showing "Red".
   */
  public static Object showInputCombo(Component parentComponent, Object message,
                               Object choices[]) {

    Object initialValue = null;
    if (choices.length > 0)
      initialValue = choices[0];
    return showInputCombo(parentComponent, message, choices, initialValue);
  }

  public static Object showInputCombo(Component parentComponent, Object message,
                               Object choices[], Object initialValue) {

    return showInputCombo(parentComponent, getTitle(parentComponent, "Input"), message, choices,
                   initialValue);
  }

  /**
   * Unlike the other titled overload, this one takes no initial value and always preselects the
   * first choice, or nothing for an empty array.
   */
  public static Object showInputCombo(Component parentComponent, String title,
                               Object message, Object choices[]) {

    return JOptionPane.showInputDialog(parentComponent, message,
                                       title,
                                       JOptionPane.QUESTION_MESSAGE,
                                       null, choices, choices.length > 0 ? choices[0] : null);
  }

  /**
   * Returns the chosen element of choices, or null when the dialog is cancelled or closed.
   */
  public static Object showInputCombo(Component parentComponent, String title,
                               Object message,
                               Object choices[], Object initialValue) {

    return JOptionPane.showInputDialog(parentComponent,
                                       message, title,
                                       JOptionPane.QUESTION_MESSAGE, null,
                                       choices, initialValue);
  }

  /**
   * Example: a JFrame titled "Editor" as parent gives "Editor", whatever defaultTitle is, while a
   * JPanel or null parent gives defaultTitle. The window's title is used even when it is empty.
   */
  private static String getTitle(Component comp, String defaultTitle) {

    String title = defaultTitle;
    if (comp != null) {

      if(comp instanceof JFrame) {

        title = ((JFrame) comp).getTitle();
      } else if (comp instanceof JDialog) {

        title = ((JDialog) comp).getTitle();
      } else if (comp instanceof JInternalFrame) {

        title = ((JInternalFrame) comp).getTitle();
      }
    }

    return title;
  }
}
