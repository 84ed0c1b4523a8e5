/** Stand-in name for zxing-android-embedded's DecoderThread state (its lock, running flag and handler are private there). */
package camera;

import android.os.Handler;

public class PreviewHandler {
    public final Object lock = new Object();
    public boolean previewing;
    public Handler handler;
}
