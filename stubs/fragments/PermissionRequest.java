package fragments;

/** Stand-in name for FragmentManager.LaunchedFragmentInfo (who asked, with which request code). */
public class PermissionRequest {
    public final String who;
    public final int requestCode;

    public PermissionRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
