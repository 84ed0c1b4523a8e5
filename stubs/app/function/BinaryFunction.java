/** Stand-in name for kotlin.jvm.functions.Function2. */
package app.function;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
