package com.lorrilio.tools;

/**
 * <p>Title: Settings Listener</p>
 * <p>Description: This listener provides customization to load and save
 * unknown variable in to settings. Please note that both these methods
 * must return true to inform the Settings that we already handling the object.
 * </p>
 */

public interface SettingsListener {

  public boolean put(String key, Object obj);
  public boolean get(String key, Object obj);
}
