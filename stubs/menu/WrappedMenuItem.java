package menu;

/** Stand-in name for androidx.core.internal.view.SupportMenuItem. */
public interface WrappedMenuItem extends androidx.core.internal.view.SupportMenuItem {
}
