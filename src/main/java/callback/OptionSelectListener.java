package callback;

/** The dialog-result listener as the password dialog stores it. */
public class OptionSelectListener extends listener.OptionSelectListener {
    public OptionSelectListener(int kind, Object owner, Object payload) {
        super(kind, owner, payload);
    }
}
