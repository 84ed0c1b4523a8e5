/*
 * Zero-argument supplier whose kind decides what it returns. Two shared instances exist,
 * PASSWORD_TRANSFER with kind 0 and CODE_BOOK_SEARCH with kind 1.
 */
package app.settings;

public final class SettingsValueProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * An arity of 0 matches Function0.
     */
    public static final SettingsValueProvider PASSWORD_TRANSFER = new SettingsValueProvider(0, 0);
    public static final SettingsValueProvider CODE_BOOK_SEARCH = new SettingsValueProvider(0, 1);
    public final int kind;

    public SettingsValueProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns the shared PasswordTransfer instance; every other kind returns the values
        // cached by TagViewModel.
        switch (kind) {
            case 0:
                return app.backup.PasswordTransfer.INSTANCE;
            default:
                return app.account.TagViewModel.instanceHolder.getTagViewModel();
        }
    }
}
