/** Stand-in name for androidx.navigation.NavDeepLink's argument names (path, query and fragment arguments; private there). */
package filter;

import java.util.ArrayList;

public class FilterState {
    /** pathArgs. */
    public final ArrayList selectedItems = new ArrayList();
    /** The lazy map of query parameter name to FilterItem. */
    public Object itemsByKey;
    /** The lazy list of fragment argument names. */
    public Object excludedKeys;
}
