/*
 * Keeps named Settings objects in a map keyed by upper-cased name, with one shared manager held in
 * a static field that callers may replace. getSettings(name) finds or creates an entry and makes
 * it the active one, which the no-argument getSettings and printSettings then use. The whole
 * manager is written to and read from a file, either by Java serialization or as XML through
 * XStream. Each load or save records the file on the manager, so the overloads without a file
 * reuse it. The *New variants swallow failures and give an empty manager or false instead of an
 * exception.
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
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title: Settings Manager</p>
 * <p>Description: Manage all the settings.
 * Please note that this is a singleton class to avoid multiple creation.</p>
 */

public class SettingsManager implements Serializable {

  /**Debug mode for SettingsManager*/
  public static boolean DEBUG = false;

  /**
   * Created when the class loads; setInstance replaces it, and getInstance returns whichever
   * manager was set last.
   */
  public static SettingsManager instance = new SettingsManager();

  public static SettingsManager getInstance() {

    return instance;
  }

  public static void setInstance(SettingsManager settingsManager) {

    instance = settingsManager;
  }

  /**
   * Raw map from upper-cased name to Settings; addSettings under an existing name replaces that
   * entry.
   */
  private Map map;
  /**
   * Set only by getSettings(name); removing or clearing entries leaves it pointing at the old
   * object.
   */
  private Settings activeSettings;

  /**
   * Transient, so serialization does not write it; every load and save sets it again.
   */
  private transient File settingsFile;

  public SettingsManager() {

    map = new HashMap();
    activeSettings = null;
  }

  public Settings getSettings(String name) {

    if (name == null)
      return null;
    // Upper-casing makes lookups case-insensitive: getSettings("app") and getSettings("App")
    // return the same object.
    name = name.toUpperCase();
    Settings settings = (Settings) map.get(name);
    if (settings == null) {

      if (DEBUG)
        System.out.println("Create new settings for '"+name+"'");
      // A miss creates and stores a fresh Settings, so a non-null name never gets null back.
      settings = new Settings(name);
      addSettings(name, settings);
    }
    activeSettings = settings;
    return settings;
  }

  public Settings getSettings() {

    return activeSettings;
  }

  public void addSettings(String name, Settings s) {
    
    map.put(name.toUpperCase(), s);
  }

  public Settings removeSettings(String name) {
    
    // Null is passed through as the key; other names are upper-cased to match how addSettings
    // stored them.
    return (Settings)map.remove(name == null ? name : name.toUpperCase());
  }

  public void removeSettings(Settings settings) {

    // Keys are copied to an array first so the map can change inside the loop; values are compared
    // by identity, and only the first key found holding this object is removed.
    String keys[] = (String[])map.keySet().toArray(new String[0]);
    for (int i = 0; i < keys.length; i++) {

      if (map.get(keys[i]) == settings) {

        map.remove(keys[i]);
        break;
      }
    }
  }

  public void clearSettings() {
    
    map.clear();
  }

  public void printSettings() {

    activeSettings.printSettings();
  }

  public Settings[] getAllSettings() {

    // The order follows the HashMap, so it is unspecified.
    return (Settings[])map.values().toArray(new Settings[0]);
  }

  public void printAllSettings() {

    Settings[] settings = getAllSettings();
    for (int i = 0; i < settings.length; i++)
      settings[i].printSettings();
  }

  public static SettingsManager loadNew(File f) {

    SettingsManager settings = null;
    try {
      settings = load(f);
    } catch (Exception ex) {

      // Any failure, including a missing or unreadable file, gives an empty manager that still
      // remembers f, so a later saveNew(settings) creates that file.
      settings = new SettingsManager();
      settings.settingsFile = f;
    }
    return settings;
  }

  public static SettingsManager loadNew(SettingsManager settings) {

    // Reads again from the file this manager was last loaded from or saved to.
    return loadNew(settings.settingsFile);
  }

  public static SettingsManager load(File f) throws
      FileNotFoundException, IOException, ClassNotFoundException {

    // The file is closed whether or not it can be read.
    InputStream stream = f.toURL().openStream();
    try {
      ObjectInputStream input = new ObjectInputStream(stream);
      SettingsManager settings = (SettingsManager)input.readObject();
      // Set after reading because the transient field comes back null from deserialization.
      settings.settingsFile = f;
      return settings;
    } finally {
      stream.close();
    }
  }

  public static boolean saveNew(SettingsManager settings, File f) {

    try {
      // Recorded before saving, so even a failed write leaves the manager pointing at f.
      settings.settingsFile = f;
      save(settings, f);
      return true;
    } catch (Exception ex) {

      return false;
    }
  }

  public static boolean saveNew(SettingsManager settings) {

    return saveNew(settings, settings.settingsFile);
  }

  public static void save(
      SettingsManager settings, File f) throws FileNotFoundException,
      IOException {

    settings.settingsFile = f;
    // The file is closed whether or not the settings can be written.
    FileOutputStream stream = new FileOutputStream(f);
    try {
      ObjectOutputStream output = new ObjectOutputStream(stream);
      output.writeObject(settings);
      output.flush();
    } finally {
      stream.close();
    }
  }
  
  //Functions to load from XML format
  public static SettingsManager loadXMLNew(File f) {

    SettingsManager settings = null;
    try {
      settings = loadXML(f);
    } catch (Exception ex) {

      settings = new SettingsManager();
      settings.settingsFile = f;
    }
    return settings;
  }

  public static SettingsManager loadXMLNew(SettingsManager settings) {

    return loadXMLNew(settings.settingsFile);
  }

  public static SettingsManager loadXML(File f) throws
      FileNotFoundException, IOException {

    InputStream input = f.toURL().openStream();
    try {
      XStream xml = new XStream();
      SettingsManager settings = (SettingsManager)xml.fromXML(input);
      // Records the file so saveXMLNew(settings) writes back to the same place.
      settings.settingsFile = f;
      return settings;
    } finally {
      input.close();
    }
  }

  //Functions to save to XML format
  public static boolean saveXMLNew(SettingsManager settings, File f) {

    try {
      settings.settingsFile = f;
      saveXML(settings, f);
      return true;
    } catch (Exception ex) {

      return false;
    }
  }

  public static boolean saveXMLNew(SettingsManager settings) {

    return saveXMLNew(settings, settings.settingsFile);
  }

  public static void saveXML(
      SettingsManager settings, File f) throws FileNotFoundException,
      IOException {

    // The XML and binary forms are separate: load and loadXML each expect what their own save
    // method wrote.
    settings.settingsFile = f;
    FileOutputStream output = new FileOutputStream(f);
    try {
      XStream xml = new XStream();
      xml.toXML(settings, output);
      output.flush();
    } finally {
      output.close();
    }
  }
}
