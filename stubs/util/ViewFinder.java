package util;

/**
 * Stand-in name for androidx.viewbinding.ViewBindings (see views.ViewFinder); require is the
 * argument check of androidx.core.util.Preconditions.checkArgument, message first.
 */
public class ViewFinder extends views.ViewFinder {
    public static void require(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }
}
