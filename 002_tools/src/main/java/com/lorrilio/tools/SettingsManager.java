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

public class SettingsManager implements Serializable {
  public static boolean DEBUG=false;

  public static SettingsManager instance = new SettingsManager();
  public  static SettingsManager getInstance() { return instance; }
  public  static void setInstance(SettingsManager value) { instance = value; }

  private Map      map = new HashMap();
  private Settings activeSettings=null;

  private transient File   settingsFile;

  /**
   * Get settings by uid and make them the active settings. If uid==null the null is returned.
   * If settings not found for uid then create new settings with this uid
   */
  public Settings getSettings(String uid) {
    if(uid==null) return null;
    uid = uid.toUpperCase();
    Settings s = (Settings)map.get(uid);
    if (s == null){
        if(DEBUG) System.out.println("Create new settings for '"+uid+"'");
        s = new Settings(uid);
        addSettings(uid, s);
    }
    activeSettings=s;
    return s;
  }

  public Settings getSettings() {
    return activeSettings;
  }


  /** 
   * Add settings with specified uid
   */
  public void addSettings(String uid, Settings settings) {
    map.put(uid.toUpperCase(), settings);
  }

  /** Remove settings */
  public Settings removeSettings(String uid) {
    // keys are stored upper-cased
    return (Settings)map.remove(uid == null ? null : uid.toUpperCase());
  }

  /** Remove specified settings */
  public void removeSettings(Settings settings) {
    String keys[]=(String[])map.keySet().toArray(new String[0]);
    for (int i=0; i<keys.length; i++) {
        if(map.get(keys[i])==settings) {
            map.remove(keys[i]);
            return;
        }
    }
  }

  /** Clear all settings from this SettingsManager */
  public void clearSettings() {
    map.clear();
  }

  /** Print active settings */
  public void printSettings() {
    activeSettings.printSettings();
  }

  /** Get array of all settings presents in this SettingsManager */
  public Settings[] getAllSettings() {
    return (Settings[])map.values().toArray(new Settings[0]);
  }

  /** Print all settings presents in this SettingsManager */
  public void printAllSettings() {
    Settings[] set=getAllSettings();
    for (int i=0; i<set.length; i++) {
      set[i].printSettings();
    }
  }

  /** Load SettingsManager from file and create new if cannot load */
  public static SettingsManager loadNew(File settingsFile) {
    SettingsManager sm=null;
    try {
        sm=load(settingsFile);
    } catch(Exception e) {
        sm=new SettingsManager();
        sm.settingsFile=settingsFile;
    }
    return sm;
  }

  /** Reload SettingsManager and create new if cannot load */
  public static SettingsManager loadNew(SettingsManager sm) {
    return loadNew(sm.settingsFile);
  }

  /** Load SettingsManager from file */
  public static SettingsManager load(File settingsFile) throws FileNotFoundException, IOException, ClassNotFoundException {
    ObjectInputStream ois=new ObjectInputStream(settingsFile.toURL().openStream());
    SettingsManager sm=(SettingsManager)ois.readObject();
    sm.settingsFile=settingsFile;
    ois.close();
    return sm;
  }

  /** Save SettingsManager to file, returning false on failure */
  public static boolean saveNew(SettingsManager sm, File settingsFile) {
    try {
        sm.settingsFile=settingsFile;
        save(sm, settingsFile);
        return true;
    } catch(Exception e) {
        return false;
    }
  }

  /** Save SettingsManager to its current file, returning false on failure */
  public static boolean saveNew(SettingsManager sm) {
    return saveNew(sm, sm.settingsFile);
  }
  
  /** Save SettingsManager to file */
  public static void save(SettingsManager settings, File settingsFile) throws FileNotFoundException, IOException {
    settings.settingsFile=settingsFile;
    ObjectOutputStream oos=new ObjectOutputStream(new FileOutputStream(settingsFile));
    oos.writeObject(settings);
    oos.flush();
    oos.close();
  }

  /** Load XML SettingsManager from file and create new if cannot load */
  public static SettingsManager loadXMLNew(File settingsFile) {
    SettingsManager sm=null;
    try {
        sm=loadXML(settingsFile);
    } catch(Exception e) {
        sm=new SettingsManager();
        sm.settingsFile=settingsFile;
    }
    return sm;
  }

  /** Reload XML SettingsManager and create new if cannot load */
  public static SettingsManager loadXMLNew(SettingsManager sm) {
    return loadXMLNew(sm.settingsFile);
  }

  /** Load XML SettingsManager from file */
  public static SettingsManager loadXML(File settingsFile) throws FileNotFoundException, IOException {
    InputStream is=settingsFile.toURL().openStream();
    XStream xstream=new XStream();
    SettingsManager sm=(SettingsManager)xstream.fromXML(is);
    sm.settingsFile=settingsFile;
    is.close();
    return sm;
  }

  /** Save XML SettingsManager to file, returning false on failure */
  public static boolean saveXMLNew(SettingsManager sm, File settingsFile) {
    try {
        sm.settingsFile=settingsFile;
        saveXML(sm, settingsFile);
        return true;
    } catch(Exception e) {
        return false;
    }
  }

  /** Save XML SettingsManager to its current file, returning false on failure */
  public static boolean saveXMLNew(SettingsManager sm) {
    return saveXMLNew(sm, sm.settingsFile);
  }
  
  /** Save XML SettingsManager to file */
  public static void saveXML(SettingsManager settings, File settingsFile) throws FileNotFoundException, IOException {
    settings.settingsFile=settingsFile;
    FileOutputStream fos=new FileOutputStream(settingsFile);
    XStream xstream=new XStream();
    xstream.toXML(settings, fos);
    fos.flush();
    fos.close();
  }
}
