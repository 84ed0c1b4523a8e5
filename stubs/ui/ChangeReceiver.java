package ui;

/** A target notified of a change (applyChange), as the merged menu handler forwards it. */
public interface ChangeReceiver {
    void applyChange();
}
