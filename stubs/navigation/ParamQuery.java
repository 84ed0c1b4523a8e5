/** Stand-in for androidx.navigation.NavDeepLink.ParamQuery (the argument names of one query parameter). */
package navigation;

import java.util.ArrayList;

public class ParamQuery {
    public final ArrayList<String> arguments = new ArrayList<>();
}
