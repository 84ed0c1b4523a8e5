/*
 * Sink for one log call: a priority, a tag and text.
 */
package app.core;

public interface LogPrinter {
     void println(int level, String tag, String message);}
