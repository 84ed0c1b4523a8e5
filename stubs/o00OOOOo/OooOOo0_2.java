/** Stand-in name for kotlin.jvm.functions.Function3 (R8 name). Only its type is used: the one class naming it lost its invoke to R8 and is never built. */
package o00OOOOo;

public interface OooOOo0_2 extends kotlin.Function<Object> {
}
