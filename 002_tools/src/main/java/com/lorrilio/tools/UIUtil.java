package com.lorrilio.tools;

import com.lorrilio.tools.ui.TTextEvent;
import com.lorrilio.tools.ui.TTextListener;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class UIUtil {

  public static Image DEFAULT_ICON=new ImageIcon(UIUtil.class.getResource("icon.png")).getImage();

  public static void setMinimumSize(final Component c, final int width, final int height) {
     c.addComponentListener(new ComponentAdapter() {
        public void componentResized(ComponentEvent e){
          if ((c.getWidth() < width) || (c.getHeight() < height)) { 
            int w=c.getWidth();
            int h=c.getHeight();
            if(w<width) w=width; 
            if(h<height) h=height; 
            c.setSize(w, h); 
          } 
        } 
     });
  }
  
  public static void setMinimumSize(final Component c) {
    setMinimumSize(c, c.getWidth(), c.getHeight());
  }
  
  public static void setDefaultIcon(Frame f) {
    f.setIconImage(DEFAULT_ICON);
  }
  public static void initFrame(Frame f) {
    setDefaultIcon(f);
    setMinimumSize(f);
    f.setLocationRelativeTo(null);
  }
  public static void initDialog(Dialog d) {
    d.pack();
    setMinimumSize(d);
    d.setLocationRelativeTo(null);
  }

  public static void addTextListener(final JTextComponent txt, final TTextListener listener) {
    txt.getDocument().addDocumentListener(new DocumentListener() {
      public void changedUpdate(DocumentEvent e) {
        listener.textValueChanged(new TTextEvent(txt));
      }
      public void insertUpdate(DocumentEvent e) {
        listener.textValueChanged(new TTextEvent(txt));
      }
      public void removeUpdate(DocumentEvent e) {
        listener.textValueChanged(new TTextEvent(txt));
      }
    });
  }

}
