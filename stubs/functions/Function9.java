/**
 * Stand-in name for kotlin.jvm.functions.Function9, with the typed invoke its implementation
 * declares; the edit dialogs call it under their callback names (submit / save).
 */
package functions;

public interface Function9 extends kotlin.jvm.functions.Function9, app.callback.BankCardSubmitter, identity.IdentitySubmitter, dev.galletix.codebook.ssh.SshKeySaveAction {
    void invoke(String p1, String p2, String p3, Object p4, String p5, String p6, String p7, String p8, Long p9);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
        invoke((String) p1, (String) p2, (String) p3, p4, (String) p5, (String) p6, (String) p7, (String) p8, (Long) p9);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    default void submit(String p1, String p2, String p3, Object p4, String p5, String p6, String p7, String p8, Long p9) {
        invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    @Override
    default void save(String p1, String p2, String p3, Object p4, String p5, String p6, String p7, String p8, Long p9) {
        invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
