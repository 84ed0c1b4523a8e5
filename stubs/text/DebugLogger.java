/** R8 outline helpers (string concatenation, hash steps, prefix + value logging); same as debug.DebugLogger. */
package text;

public class DebugLogger extends debug.DebugLogger {
}
