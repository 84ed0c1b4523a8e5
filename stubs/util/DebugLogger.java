/** R8 outline helpers (string concatenation, hash steps, prefix + value logging); same as debug.DebugLogger. */
package util;

public class DebugLogger extends debug.DebugLogger {
}
