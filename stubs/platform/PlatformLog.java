/** Stand-in name for com.elvishew.xlog.internal.Platform (warn / error). */
package platform;

import com.elvishew.xlog.internal.Platform;

public final class PlatformLog {
    public static final Platform instance = Platform.get();

    private PlatformLog() {
    }
}
