package listener;

/** The dialog-result listener as the sort and password dialogs hold it. */
public class OptionSelectListener extends listeners.OptionSelectListener {
    public OptionSelectListener(int kind, Object owner, Object payload) {
        super(kind, owner, payload);
    }
}
