package app.crypto;

/**
 * The four instances carry no state and differ only by identity.
 */
public final class OptionKind extends OptionBase {
    public static final OptionKind first = new OptionKind();
    public static final OptionKind second = new OptionKind();
    public static final OptionKind third = new OptionKind();
    public static final OptionKind fourth = new OptionKind();
}
