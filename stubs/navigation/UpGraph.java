/** Stand-in for androidx.navigation.NavGraph as the inlined NavigationUI.navigateUp reads it. */
package navigation;

public class UpGraph extends UpDestination {
    /** The companion's marker the inlined code touches. */
    public static int companionMarker;

    public int startDestinationId;

    /** matchDeepLink(request); a stand-in graph has no deep links. */
    public DeepLinkMatch matchDeepLink(DeepLinkRequest request) {
        return null;
    }
}
