/** Stand-in name for kotlin.jvm.functions.Function1 (R8 name; OooOO0O = invoke). */
package o00OOOOo;

public interface OooOO0o_2 extends kotlin.jvm.functions.Function1 {
    Object OooOO0O(Object p1);

    @Override
    default Object invoke(Object p1) {
        return OooOO0O(p1);
    }
}
