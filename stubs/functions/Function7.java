/** Stand-in name for kotlin.jvm.functions.Function7, with the typed invoke its implementation (AccountUpdateCallback) declares. */
package functions;

public interface Function7 extends kotlin.jvm.functions.Function7 {
    void invoke(String p1, String p2, String p3, String p4, String p5, Object p6, Long p7);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        invoke((String) p1, (String) p2, (String) p3, (String) p4, (String) p5, p6, (Long) p7);
        return kotlin.Unit.INSTANCE;
    }
}
