package widget;

/** Stand-in name for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener. */
public interface ToolbarItemListener extends androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
}
