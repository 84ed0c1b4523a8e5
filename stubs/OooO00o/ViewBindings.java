package OooO00o;

/** Stand-in name for androidx.viewbinding.ViewBindings (see views.ViewFinder). */
public class ViewBindings extends views.ViewFinder {
}
