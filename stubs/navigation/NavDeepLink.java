/** Stand-in for androidx.navigation.NavDeepLink's argument names (path, query and fragment arguments; private there). */
package navigation;

import java.util.ArrayList;

public class NavDeepLink {
    public final ArrayList pathArgs = new ArrayList();
    /** The lazy map of query parameter name to ParamQuery. */
    public Object paramArgsMap;
    /** The lazy list of fragment argument names. */
    public Object fragArgs;
}
