/** Stand-in name for a library callback holder that runs its callbacks on an executor. */
package app.barcode;

import java.util.concurrent.Executor;

public class CallbackHolder {
    public static int initMarker;

    public Executor executor;
}
