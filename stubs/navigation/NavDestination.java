package navigation;

/** Stand-in name for androidx.navigation.NavDestination. */
public class NavDestination extends androidx.navigation.NavDestination {
    public NavDestination(String navigatorName) {
        super(navigatorName);
    }
}
