/** Stand-in name for com.journeyapps.barcodescanner.CaptureManager's state (its activity and the image-path option). */
package camera;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureManager {
    public final CaptureActivity activity;
    public boolean returnImagePath;

    public CaptureManager(CaptureActivity activity) {
        this.activity = activity;
    }

    /** closeAndFinish. */
    public void finishCapture() {
        // Finishes now; library first closes the camera.
        activity.finish();
    }
}
