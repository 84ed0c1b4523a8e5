/*
 * Four public static OptionKind constants, each a separate instance; the class adds no fields or
 * methods of its own.
 */
package app.crypto;

public final class OptionKind extends OptionBase {
    public static final OptionKind NO_HARDWARE = new OptionKind();
    public static final OptionKind NONE_ENROLLED = new OptionKind();
    public static final OptionKind SECURITY_UPDATE_REQUIRED = new OptionKind();
    public static final OptionKind OTHER_ERROR = new OptionKind();
}
