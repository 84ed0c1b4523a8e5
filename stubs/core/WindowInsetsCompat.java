/** Stand-in name for androidx.core.view.WindowInsetsCompat with its impl: hands on to the real insets. */
package core;

public class WindowInsetsCompat {
    public final androidx.core.view.WindowInsetsCompat insets;
    public final WindowInsetsImpl impl;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new WindowInsetsImpl(insets);
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && insets.equals(((WindowInsetsCompat) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
