package listeners;

/** The dialog-result listener as the sort dialog's click handler knows it. */
public class OptionSelectListener extends selection.OptionSelectListener {
    public OptionSelectListener(int kind, Object owner, Object payload) {
        super(kind, owner, payload);
    }
}
