/**
 * Stand-in name for the library's merged Runnable; kind 18 is CameraPreview's rotation change, done through the
 * preview's public pause and resume (rotationChanged is private in zxing-android-embedded).
 */
package barcode;

import codebook.widget.MultiRoleDelegate;

import com.journeyapps.barcodescanner.CameraPreview;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Other kinds do nothing; the library first checks that rotation actually changed.
        if (kind == 18) {
            CameraPreview preview = (CameraPreview) ((MultiRoleDelegate) target).delegate;
            preview.pause();
            preview.resume();
        }
    }
}
