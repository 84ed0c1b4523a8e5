/** Stand-in name for androidx.navigation.NavDeepLink.ParamQuery (the argument names of one query parameter). */
package filter;

import java.util.ArrayList;

public class FilterItem {
    public final ArrayList<String> value = new ArrayList<>();
}
