/*
 * Resolves the manifest's launcher intent and starts that activity on a Robolectric device that
 * has a keystore and a secured screen lock. It then keeps following the activities each screen
 * starts while it finishes itself. The last activity reached stays open long enough for print to
 * walk its view tree and for TestDevice.screenshot to render it to a PNG. The try block then
 * closes its controller.
 */
package dev.galletix.codebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import standin.AndroidKeyStoreProvider;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app" under Robolectric: {@code mvn -q test -Dtest=LaunchApp}. Not a test (its name does
 * not match Surefire's default includes): it starts the manifest's launcher activity, prints the
 * visible texts and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device: its keystore, and a screen lock (the password setup needs one)
        AndroidKeyStoreProvider.install();
        // This must happen before buildActivity below, because setup() runs create, start and
        // resume at once and the first screen is decided there.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // The launch intent carries only a component name, so the class is loaded by reflection.
        // asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup();
        // Drains posted main-looper work, so that any activity started during create or resume is
        // recorded before the loop checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + app.getClass().getName() + " -> " + cls.getName());
        // follow the screens an activity opens while finishing itself (the launcher's redirects)
        Intent next;
        // Stops at the first activity that is not finishing, or when no further start is queued.
        // getNextStartedActivity consumes each recorded intent once, so the same redirect is never
        // followed twice.
        while (c.get().isFinishing() && (next = shadowOf(app).getNextStartedActivity()) != null) {
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== -> " + cls.getName());
            c = Robolectric.buildActivity(cls, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (ActivityController<? extends Activity> shown = c) {
            View root = shown.get().getWindow().getDecorView();
            print(root);
            File png = TestDevice.screenshot(root, new File("target/screenshots/launch.png"));
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }
    }

    private static void print(View v) {
        // A hidden view prunes its whole subtree, so only what is on screen is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field falls back to its hint so input boxes still show what they are for. A
            // view with neither text nor hint prints nothing.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(v.getClass().getSimpleName() + ": " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
