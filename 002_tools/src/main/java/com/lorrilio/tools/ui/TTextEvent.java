package com.lorrilio.tools.ui;

import java.util.EventObject;

import javax.swing.text.JTextComponent;

public class TTextEvent extends EventObject{
  public TTextEvent(Object source) {
    super(source);
  }

  public String getText() {
    return ((JTextComponent)getSource()).getText();
  }
}
