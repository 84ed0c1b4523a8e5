/*
 * Mutable holder for one queued log call, filled by println.
 */
package app.logging;

public final class LogEntry {
    public long timestamp;

    public int level;

    public String tag;

    public String message;
}
