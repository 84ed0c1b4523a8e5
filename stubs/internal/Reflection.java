/** Stand-in name for kotlin.jvm.internal.Reflection; same as runtime.Reflection. */
package internal;

public class Reflection extends runtime.Reflection {
}
