/** Stand-in name for kotlin.jvm.functions.Function7, with the typed invoke its implementation (AccountUpdateCallback) declares; also an AccountSaveListener. */
package functions;

public interface Function7 extends kotlin.jvm.functions.Function7, functions.AccountSaveListener {
    void invoke(String p1, String p2, String p3, String p4, String p5, Object p6, Long p7);

    @Override
    default void onSave(String p1, String p2, String p3, String p4, String p5, Object p6, Long p7) {
        invoke(p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        invoke((String) p1, (String) p2, (String) p3, (String) p4, (String) p5, p6, (Long) p7);
        return kotlin.Unit.INSTANCE;
    }
}
