package callbacks;

/** The dialog-result listener as the tag screen creates it (kind 4). */
public final class OptionSelectListener extends selection.OptionSelectListener {
    public OptionSelectListener(int kind, Object owner, Object payload) {
        super(kind, owner, payload);
    }
}
