package dev.galletix.codebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.crypto.AuthManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;

/** The device the tests run on: keystore stand-in, a screen lock, a fresh vault; screenshots. */
final class TestDevice {
    private TestDevice() {
    }

    /** A device with a screen lock and its keystore, and no vault set up yet. */
    static Application fresh() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidKeyStoreProvider.install();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        AuthManager.encryptedPrefs.edit().clear().commit();
        AuthManager.passwordKey = null;
        AndroidKeyStoreProvider.forgetKeys();
        return app;
    }

    /** Draws a view into a PNG (real pixels with GraphicsMode NATIVE). */
    static File screenshot(View view, File out) throws IOException {
        if (view.getWidth() == 0) {
            int w = view.getResources().getDisplayMetrics().widthPixels;
            int h = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
