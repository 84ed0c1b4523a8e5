/** Stand-in name for kotlin.jvm.internal.Reflection; same as runtime.Reflection. */
package oOooo0o;

public class Reflection extends runtime.Reflection {
}
