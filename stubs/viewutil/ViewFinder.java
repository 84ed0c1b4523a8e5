package viewutil;

/** Stand-in name for androidx.viewbinding.ViewBindings (see views.ViewFinder). */
public class ViewFinder extends views.ViewFinder {
}
