/** Stand-in name for com.elvishew.xlog.internal.Platform (warn / error). */
package platform;

import com.elvishew.xlog.internal.Platform;

public final class XLogUtils {
    public static final Platform logger = Platform.get();

    private XLogUtils() {
    }
}
