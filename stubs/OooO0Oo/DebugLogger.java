/** R8 outline helpers (string concatenation, hash steps, prefix + value logging); same as debug.DebugLogger. */
package OooO0Oo;

public class DebugLogger extends debug.DebugLogger {
}
