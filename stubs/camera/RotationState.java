/** Stand-in name for zxing-android-embedded's RotationListener state (window manager, callback holder, last rotation). */
package camera;

public class RotationState {
    public Object windowManager;
    public Object multiRoleDelegate;
    public int lastRotation;
}
