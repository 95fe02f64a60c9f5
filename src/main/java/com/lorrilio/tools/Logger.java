package com.lorrilio.tools;

/**
 * <p>Title: Logger</p>
 * <p>Description: Receives the log of a long task. Both methods return the log
 * they are given, so a call can log a message and hand it on in one step.
 * </p>
 */

public interface Logger {

  /**Inserts a log entry that ends one step of the task*/
  public String insertLog(String log);

  /**Inserts a log line that goes on with the current entry*/
  public String insertLogAppend(String log);
}
