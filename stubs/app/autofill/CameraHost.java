/** Stand-in name for zxing-android-embedded's RotationListener state (window manager, callback holder, last rotation). */
package app.autofill;

public class CameraHost {
    public Object windowManager;
    public Object multiRoleDelegate;
    public int lastRotation;
}
