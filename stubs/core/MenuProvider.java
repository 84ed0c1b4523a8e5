package core;

/** Stand-in name for androidx.core.view.MenuProvider. */
public interface MenuProvider extends androidx.core.view.MenuProvider {
}
