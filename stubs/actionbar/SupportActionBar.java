package actionbar;

/** Stand-in name for androidx.appcompat.app.ActionBar. */
public abstract class SupportActionBar extends androidx.appcompat.app.ActionBar {
}
