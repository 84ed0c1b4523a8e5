/** Stand-in name for kotlin.jvm.functions.Function2 (R8 name; OooO = invoke). */
package o00OOOOo;

public interface OooOOOo_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object OooO(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return OooO(p1, p2);
    }
}
