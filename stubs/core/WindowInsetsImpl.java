/** Stand-in name for androidx.core.view.WindowInsetsCompat.Impl (isConsumed): hands on to the real insets. */
package core;

public class WindowInsetsImpl {
    private final androidx.core.view.WindowInsetsCompat insets;

    public WindowInsetsImpl(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
