package com.lorrilio.tools;

/**
 * <p>Title: Logger Adapter</p>
 * <p>Description: This class is used as adapter for loggers, so any default
 * implementations that is not needed can be negleted.
 * </p>
 */

public class LoggerAdapter implements Logger {

  public String insertLog(String log) {
    
    return log;
  }

  public String insertLogAppend(String log) {
    
    return log;
  }
}
