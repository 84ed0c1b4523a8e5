/** Stand-in name for kotlin.jvm.functions.Function7 (R8 name; OooO0o = invoke), called back as an AccountSaveListener. */
package o00OOOOo;

public interface OooOo00_2 extends kotlin.jvm.functions.Function7, functions.AccountSaveListener {
    void OooO0o(String p1, String p2, String p3, String p4, String p5, Object p6, Long p7);

    @Override
    default void onSave(String p1, String p2, String p3, String p4, String p5, Object p6, Long p7) {
        OooO0o(p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        OooO0o((String) p1, (String) p2, (String) p3, (String) p4, (String) p5, p6, (Long) p7);
        return kotlin.Unit.INSTANCE;
    }
}
