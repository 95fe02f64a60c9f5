/*
 * Holds named program settings as a map from upper-cased keys to boxed values, read and written
 * through typed put/get pairs. Every getter goes through get, which falls back to a default when a
 * key is missing or holds a value of another class, and then stores that default in the map. The
 * array put/get methods copy values between the map and Swing components, asking the optional
 * SettingsListener first. Static load and save methods persist the whole object with Java
 * serialization or XStream XML. They keep the file in a transient field so the overloads without a
 * file can reuse it.
 */
package com.lorrilio.tools;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

/**
 * <p>Title: Settings</p>
 * <p>Description: This is class to store program setting or configuration.
 * Please note that the values in the settings are following Java reference type
 * naming not Java primitive. That means int will become Integer, long will become Long,
 * etc. </p>
 */

public class Settings implements Serializable {

  /**Map containing all the key value pairs for the settings*/
  private Map map;

  /**The name of this settings*/
  private String name;

  /**
   * These default values are returned whenever the key doesn't exist or cannot
   * be converted to the required type.
   * */
  public boolean defaultBoolean = false;
  /**
   * Fallbacks used by the one-argument getters. Being public instance fields, callers can change
   * them per object, and they are saved along with the map.
   */
  public char defaultChar = ' ';
  public int defaultInt = 0;
  public long defaultLong = 0;
  public float defaultFloat = 0f;
  public double defaultDouble = 0.0;
  public String defaultString = "";
  public Object defaultObject = null;

  /**The file which this settings is loaded*/
  private transient File settingsFile;

  /**The settings listener*/
  private transient SettingsListener settingsListener;

  /**
   * The map is kept as given, not copied, so changes the caller makes to it show up here. Its
   * values must be Serializable for save to succeed.
   */
  public Settings(String name, Map map) {

    this.name = name;
    this.map = map;
  }

  public Settings(String name) {

    this(name, new HashMap());
  }

  public Settings() {

    this("");
  }

  public SettingsListener getSettingsListener() {

    return settingsListener;
  }

  public void setSettingsListener(SettingsListener listener) {

    settingsListener = listener;
  }

  /**
   * Keys are upper-cased on every store and lookup, so "Port" and "PORT" name the same entry. A
   * null key throws NullPointerException.
   */
  private void put(String key, Object obj) {
    
    map.put(key.toUpperCase(), obj);
  }

  /**
   * Example: after putInt("port", 80), getInt("port", 0) finds an Integer and returns 80.
   * getString("port") instead finds an Integer where a String default is expected, replaces the
   * entry with "" and returns "". The class check is exact equality, so a stored Long never
   * satisfies an Integer default. With a null default any stored value is returned unchecked, and
   * a missing key is stored as null.
   */
  private Object get(String key, Object defaultValue) {

    key = key.toUpperCase();
    Object obj = null;

    // Any exception from the map lookup leaves obj null, so the key is then handled as missing.
    try {
      obj = map.get(key);
    } catch (Exception ex) {

    }

    if (obj == null || (defaultValue != null && !obj.getClass().equals(defaultValue.getClass()))) {

      if (SettingsManager.DEBUG) {

        String targetClass = defaultValue == null ? "" : (defaultValue.getClass().getName() + " ");
        if (obj == null)
          System.out.println("Can not find " + targetClass + "key for '" + key +
                             "'");
        else
          System.out.println("Invalid type " + obj + " to " + targetClass +
                             "key for '" + key + "'");
        System.out.println("Using default value : " + defaultValue);
      }
      // A read thus writes the default back. From then on the key exists with that value and is
      // included when the settings are saved.
      map.put(key, defaultValue);
      obj = defaultValue;
    }

    return obj;
  }

  /**
   * Takes alternating keys and values, e.g. {"user", txtUser, "volume", sldVolume}. An odd length
   * is rejected before anything is stored. A non-String key throws ClassCastException, after the
   * pairs before it have been stored.
   */
  public void put(Object[] keyValue) {

    if (keyValue.length % 2 != 0)
      throw new IllegalArgumentException("Invalid key value pairs!");
    for (int i = 0; i < keyValue.length; i += 2)
      putFromObject((String) keyValue[i], keyValue[i + 1]);
  }

  /**
   * Same pair layout as put(Object[]), but fills each object from the stored value of its key.
   */
  public void get(Object[] keyValue) {

    if (keyValue.length % 2 != 0)
      throw new IllegalArgumentException("Invalid key value pairs!");
    for (int i = 0; i < keyValue.length; i += 2)
      getFromObject((String) keyValue[i], keyValue[i + 1]);
  }

  /**
   * Branches are tested in order and the first match wins. JPasswordField comes before
   * JTextComponent, so a password is read through getPassword. An object of any other type is
   * stored as the value itself.
   */
  protected void putFromObject(String key, Object obj) {

    // A listener returning true takes over this key completely, and nothing is stored here.
    if (settingsListener != null && settingsListener.put(key, obj))
      return;

    if (obj instanceof JLabel) {

      JLabel lbl = (JLabel) obj;
      putString(key, lbl.getText());
    } else if (obj instanceof JButton) {

      JButton btn = (JButton) obj;
      putString(key, btn.getText());
    } else if (obj instanceof JToggleButton) {

      JToggleButton toggle = (JToggleButton) obj;
      putBoolean(key, toggle.isSelected());
    } else if (obj instanceof JCheckBox) {

      JCheckBox chk = (JCheckBox) obj;
      putBoolean(key, chk.isSelected());
    } else if (obj instanceof JRadioButton) {

      JRadioButton radio = (JRadioButton) obj;
      putBoolean(key, radio.isSelected());
    } else if (obj instanceof JComboBox) {

      JComboBox cmb = (JComboBox) obj;
      put(key, cmb.getSelectedItem());
    } else if (obj instanceof JList) {

      JList lst = (JList) obj;
      putObject(key, lst.getSelectedValue());
    } else if (obj instanceof JPasswordField) {

      JPasswordField pwd = (JPasswordField) obj;
      putString(key, new String(pwd.getPassword()));
    } else if (obj instanceof JTextComponent) {

      JTextComponent txt = (JTextComponent) obj;
      putString(key, txt.getText());
    } else if (obj instanceof JSlider) {

      JSlider sld = (JSlider) obj;
      putInt(key, sld.getValue());
    } else if (obj instanceof JSpinner) {

      JSpinner spn = (JSpinner) obj;
      putObject(key, spn.getValue());
    } else
      put(key, obj);
  }

  /**
   * Mirrors putFromObject with the matching getters. Objects of any type not listed are left
   * unchanged. Missing keys fall back to the default fields; for example, a text field whose key
   * was never stored is set to defaultString.
   */
  protected void getFromObject(String key, Object obj) {

    if (settingsListener != null && settingsListener.get(key, obj))
      return;

    if (obj instanceof JLabel) {

      JLabel lbl = (JLabel) obj;
      lbl.setText(getString(key));
    } else if (obj instanceof JButton) {

      JButton btn = (JButton) obj;
      btn.setText(getString(key));
    } else if (obj instanceof JToggleButton) {

      JToggleButton toggle = (JToggleButton) obj;
      toggle.setSelected(getBoolean(key));
    } else if (obj instanceof JCheckBox) {

      JCheckBox chk = (JCheckBox) obj;
      chk.setSelected(getBoolean(key));
    } else if (obj instanceof JRadioButton) {

      JRadioButton radio = (JRadioButton) obj;
      radio.setSelected(getBoolean(key));
    } else if (obj instanceof JComboBox) {

      JComboBox cmb = (JComboBox) obj;
      cmb.setSelectedItem(getObject(key));
    } else if (obj instanceof JList) {

      JList lst = (JList) obj;
      lst.setSelectedValue(getObject(key), true);
    } else if (obj instanceof JPasswordField) {

      JPasswordField pwd = (JPasswordField) obj;
      pwd.setText(getString(key));
    } else if (obj instanceof JTextComponent) {

      JTextComponent txt = (JTextComponent) obj;
      txt.setText(getString(key));
    } else if (obj instanceof JSlider) {

      JSlider sld = (JSlider) obj;
      sld.setValue(getInt(key));
    } else if (obj instanceof JSpinner) {

      JSpinner spn = (JSpinner) obj;
      // A spinner keeps its value while nothing is stored for it, as its model takes no null.
      Object value = getObject(key);
      if (value != null)
        spn.setValue(value);
    }
  }

  /**
   * Values are boxed. The getters cast get's result back to the same wrapper class, which the
   * exact class check in get ensures whenever the default is not null.
   */
  public void putBoolean(String key, boolean value) {

    put(key, new Boolean(value));
  }

  public boolean getBoolean(String key, boolean defaultValue) {

    return ( (Boolean) get(key, new Boolean(defaultValue))).booleanValue();
  }

  public boolean getBoolean(String key) {

    return getBoolean(key, defaultBoolean);
  }

  public void putChar(String key, char value) {

    put(key, new Character(value));
  }

  public char getChar(String key, char defaultValue) {

    return ( (Character) get(key, new Character(defaultValue))).charValue();
  }

  public char getChar(String key) {

    return getChar(key, defaultChar);
  }

  public void putInt(String key, int value) {

    put(key, new Integer(value));
  }

  public int getInt(String key, int defaultValue) {

    return ( (Integer) get(key, new Integer(defaultValue))).intValue();
  }

  public int getInt(String key) {

    return getInt(key, defaultInt);
  }

  public void putLong(String key, long value) {

    put(key, new Long(value));
  }

  public long getLong(String key, long defaultValue) {

    return ( (Long) get(key, new Long(defaultValue))).longValue();
  }

  public long getLong(String key) {

    return getLong(key, defaultLong);
  }

  public void putFloat(String key, float value) {

    put(key, new Float(value));
  }

  public float getFloat(String key, float defaultValue) {

    return ( (Float) get(key, new Float(defaultValue))).floatValue();
  }

  public float getFloat(String key) {

    return getFloat(key, defaultFloat);
  }

  public void putDouble(String key, double value) {

    put(key, new Double(value));
  }

  public double getDouble(String key, double defaultValue) {

    return ( (Double) get(key, new Double(defaultValue))).doubleValue();
  }

  public double getDouble(String key) {

    return getDouble(key, defaultDouble);
  }

  public void putString(String key, String value) {

    put(key, value);
  }

  public String getString(String key, String defaultValue) {

    return (String) get(key, defaultValue);
  }

  public String getString(String key) {

    return getString(key, defaultString);
  }

  public void putObject(String key, Object value) {

    put(key, value);
  }

  public Object getObject(String key, Object defaultValue) {

    return get(key, defaultValue);
  }

  public Object getObject(String key) {

    return getObject(key, defaultObject);
  }

  /**
   * Applies the same upper-casing as put, so any spelling of a key removes it. Returns the removed
   * value, or null if there was none.
   */
  public Object removeSettings(String key) {
    
    return map.remove(key == null ? key : key.toUpperCase());
  }

  public void clearSettings() {
    
    map.clear();
  }

  public String getName() {

    return name;
  }

  /**
   * len starts at the header's length and grows to the longest key line. It is then passed to
   * StringUtil.padLeft for the closing rule.
   */
  public void printSettings() {

    String st = "Setting Name: " + name;
    System.out.println(st);
    int len = st.length();
    Object keys[] = map.keySet().toArray();
    for (int i = 0; i < keys.length; i++) {

      Object value = map.get(keys[i]);
      st = keys[i] + " -> " + value + "(" + (value == null ? "null" : value.getClass().getName()) + ")";
      System.out.println(st);
      if (st.length() > len)
        len = st.length();
    }
    System.out.println(StringUtil.padLeft("", '=', len));
  }

  //Function to load
  public static Settings loadIgnoreException(File f) {

    // Any failure, including a missing or unreadable file, yields empty settings bound to f. A
    // later saveIgnoreException(settings) then writes to that same file.
    Settings settings = null;
    try {
      settings = load(f);
    } catch (Exception ex) {

      settings = new Settings();
      settings.settingsFile = f;
    }
    return settings;
  }

  /**
   * settingsFile is null on an object that never went through load or save. Then f.toURL throws
   * inside the try, and a fresh Settings with no file is returned.
   */
  public static Settings loadIgnoreException(Settings settings) {

    return loadIgnoreException(settings.settingsFile);
  }

  public static Settings load(File f) throws FileNotFoundException, IOException,
                                             ClassNotFoundException {

    // settingsFile is transient, so it is set here from f rather than read from the stream. The
    // null check covers a stream holding a null object.
    Settings settings = load(f.toURL().openStream());
    if (settings != null)
      settings.settingsFile = f;
    return settings;
  }

  /**
   * Reads one serialized Settings. The transient listener and file come back null, and the file is
   * set again only by load(File).
   */
  public static Settings load(InputStream stream) throws IOException,
      ClassNotFoundException {

    // The stream is closed whether or not it can be read.
    try {
      ObjectInputStream input = new ObjectInputStream(stream);
      Settings settings = (Settings)input.readObject();
      return settings;
    } finally {
      stream.close();
    }
  }

  //Function to save
  public static boolean saveIgnoreException(Settings settings, File f) {

    try {
      // The file is recorded before saving, so even a failed save leaves f as the target for later
      // calls without a file. Any exception, including a null f, is reported as false.
      settings.settingsFile = f;
      save(settings, f);
      return true;
    } catch (Exception ex) {

      return false;
    }
  }

  public static boolean saveIgnoreException(Settings settings) {

    return saveIgnoreException(settings, settings.settingsFile);
  }

  public static void save(Settings settings, File f) throws FileNotFoundException,
      IOException {

    settings.settingsFile = f;
    // The stream opened here is closed by save(Settings, OutputStream).
    save(settings, new FileOutputStream(f));
  }

  /**
   * Writes name, map and default fields but not the transient file or listener. A map value that
   * is not Serializable makes writeObject throw NotSerializableException.
   */
  public static void save(Settings settings, OutputStream stream) throws IOException {

    // The stream is closed whether or not the settings can be written.
    try {
      ObjectOutputStream output = new ObjectOutputStream(stream);
      output.writeObject(settings);
      output.flush();
    } finally {
      stream.close();
    }
  }

  //Functions to load from XML format
  public static Settings loadXMLIgnoreException(File f) {

    Settings settings = null;
    try {
      settings = loadXML(f);
    } catch (Exception ex) {

      settings = new Settings();
      settings.settingsFile = f;
    }
    return settings;
  }

  public static Settings loadXMLIgnoreException(Settings settings) {

    return loadXMLIgnoreException(settings.settingsFile);
  }

  /**
   * Mirrors load(File) for the XML format; a file written by save must be read with load, and one
   * written by saveXML with loadXML.
   */
  public static Settings loadXML(File f) throws FileNotFoundException, IOException {

    Settings settings = loadXML(f.toURL().openStream());
    if (settings != null)
      settings.settingsFile = f;
    return settings;
  }

  public static Settings loadXML(InputStream stream) throws IOException {

    try {
      XStream xml = new XStream();
      Settings settings = (Settings)xml.fromXML(stream);
      return settings;
    } finally {
      stream.close();
    }
  }

  //Functions to save to XML format
  public static boolean saveXMLIgnoreException(Settings settings, File f) {

    // Like saveIgnoreException, records f before writing and reports any failure as false.
    try {
      settings.settingsFile = f;
      saveXML(settings, f);
      return true;
    } catch (Exception ex) {

      return false;
    }
  }

  public static boolean saveXMLIgnoreException(Settings settings) {

    return saveXMLIgnoreException(settings, settings.settingsFile);
  }

  public static void saveXML(Settings settings, File f) throws FileNotFoundException,
      IOException {

    settings.settingsFile = f;
    saveXML(settings, new FileOutputStream(f));
  }

  /**
   * The stream is flushed and closed even when toXML throws.
   */
  public static void saveXML(Settings settings, OutputStream stream) throws IOException {

    try {
      XStream xml = new XStream();
      xml.toXML(settings, stream);
      stream.flush();
    } finally {
      stream.close();
    }
  }
}
