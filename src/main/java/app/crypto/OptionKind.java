package app.crypto;

/**
 * The four instances carry no state and differ only by identity.
 */
public final class OptionKind extends OptionBase {
    public static final OptionKind first = new OptionKind();
    public static final OptionKind second = new OptionKind();
    public static final OptionKind third = new OptionKind();
    public static final OptionKind fourth = new OptionKind();

    // The reasons SetupActivity tells apart, under the names it uses.
    public static final OptionKind NO_HARDWARE = first;
    public static final OptionKind NONE_ENROLLED = second;
    public static final OptionKind SECURITY_UPDATE_REQUIRED = third;
    public static final OptionKind OTHER_ERROR = fourth;
}
