/*
 * Turns orientation sensor events into display rotation changes for the scanner. Each event reads
 * the current display rotation and compares it with lastRotation stored on the shared
 * RotationState host. On a change it records the new value and posts an ActionRunnable for the
 * MultiRoleDelegate onto its BarcodeView. Nothing happens until the host has both a window manager
 * and a delegate.
 */
package app.scanner;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import camera.RotationState;
import barcode.ActionRunnable;
import codebook.widget.MultiRoleDelegate;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScannerOrientationListener extends OrientationEventListener {

    public final RotationState host;

    public ScannerOrientationListener(RotationState host, Context context) {
        // SENSOR_DELAY_NORMAL sets the sensor update rate used for these callbacks.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.host = host;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        WindowManager windowManager = (WindowManager) this.host.windowManager;
        MultiRoleDelegate multiRoleDelegate = (MultiRoleDelegate) this.host.multiRoleDelegate;
        if (windowManager != null && multiRoleDelegate != null) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            // Sensor events arrive for small angle changes too; comparing display rotation values
            // passes on only real rotation changes.
            if (rotation != this.host.lastRotation) {
                this.host.lastRotation = rotation;
                BarcodeView barcodeView = (BarcodeView) multiRoleDelegate.delegate;
                // Posting runs the runnable on the view's thread after 250 ms; one is posted per
                // change and earlier ones stay queued.
                barcodeView.postDelayed(new ActionRunnable(18, multiRoleDelegate), 250L);
            }
        }
    }
}
