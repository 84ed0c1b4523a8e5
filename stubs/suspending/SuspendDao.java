package suspending;

/** Stand-in name for androidx.viewbinding.ViewBinding (see viewbinding.ViewBinding). */
public interface SuspendDao extends viewbinding.ViewBinding {
}
