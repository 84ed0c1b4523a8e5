package viewbinding;

/** Stand-in name for androidx.viewbinding.ViewBindings (see views.ViewFinder). */
public class ViewFinder extends views.ViewFinder {
}
