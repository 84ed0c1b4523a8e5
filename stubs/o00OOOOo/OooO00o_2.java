/** Stand-in name for kotlin.jvm.functions.Function0 (R8 name; OooO00o = invoke). */
package o00OOOOo;

public interface OooO00o_2 extends kotlin.jvm.functions.Function0 {
    Object OooO00o();

    @Override
    default Object invoke() {
        return OooO00o();
    }
}
