package util;

/** Stand-in name for androidx.viewbinding.ViewBindings (see views.ViewFinder). */
public class ViewLookup extends views.ViewFinder {
}
