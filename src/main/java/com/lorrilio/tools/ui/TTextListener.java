/*
 * Declares one callback method that implementers use to receive a TTextEvent.
 */
package com.lorrilio.tools.ui;

public interface TTextListener {
  public void textValueChanged(TTextEvent event);
}
