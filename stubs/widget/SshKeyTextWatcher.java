package widget;

/** Stand-in name for com.google.android.material.internal.ViewUtils.RelativePadding. */
public class SshKeyTextWatcher extends com.google.android.material.internal.ViewUtils.RelativePadding {
    public SshKeyTextWatcher(int start, int top, int end, int bottom) {
        super(start, top, end, bottom);
    }
}
