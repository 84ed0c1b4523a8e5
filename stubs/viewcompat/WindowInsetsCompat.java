package viewcompat;

/** Stand-in name for androidx.core.view.WindowInsetsCompat. */
public class WindowInsetsCompat extends androidx.core.view.WindowInsetsCompat {
    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }
}
