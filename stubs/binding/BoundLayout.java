package binding;

/** Stand-in name for androidx.viewbinding.ViewBinding (see viewbinding.ViewBinding). */
public interface BoundLayout extends viewbinding.ViewBinding {
}
