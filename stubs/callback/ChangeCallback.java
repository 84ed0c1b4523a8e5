package callback;

/** A change notification with no arguments (onChanged), as the code's merged handler receives it. */
public interface ChangeCallback {
    void onChanged();
}
