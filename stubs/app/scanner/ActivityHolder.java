/** Stand-in name for com.journeyapps.barcodescanner.CaptureManager's state (its activity and the image-path option). */
package app.scanner;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ActivityHolder {
    public final CaptureActivity activity;
    public boolean returnImagePath;

    public ActivityHolder(CaptureActivity activity) {
        this.activity = activity;
    }

    /** closeAndFinish. */
    public void finishCapture() {
        activity.finish();
    }
}
