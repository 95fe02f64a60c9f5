package com.lorrilio.tools;

import java.io.PrintStream;

/**
 * <p>Title: Console Logger</p>
 * <p>Description: This class is to print the log to the standard output
 * (console) by default or you can specify the output stream on constructor.
 * </p>
 */

public class ConsoleLogger implements Logger {

  /**Log output stream*/
  private PrintStream out;

  public ConsoleLogger(PrintStream out) {
    
    this.out = out;
  }

  public ConsoleLogger() {
    
    this(System.out);
  }

  public String insertLog(String log) {
    
    out.println(log);
    String logs[] = log.split("\n");
    int maxLength = 0;
    for (int i = 0; i < logs.length; i++) {
      
      if (logs[i].length() > maxLength)
        maxLength = logs[i].length();
    }
    out.println(StringUtil.padRight("", '=',
                                    maxLength));
    return log;
  }

  public String insertLogAppend(String log) {
    
    out.println(log);
    return log;
  }
}
