package fragments;

import java.util.ArrayDeque;

/**
 * Stand-in for the fragment manager's permission-request queue and launcher. The launcher hands
 * the queued request to the fragment's public requestPermissions, so the result comes back through
 * onRequestPermissionsResult.
 */
public class PermissionHost {
    public final ArrayDeque<PermissionRequest> pendingRequests = new ArrayDeque<>();
    public final Launcher launcher = new Launcher();
    public final Object fallback = this;
    private final androidx.fragment.app.Fragment fragment;

    public PermissionHost(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public final class Launcher {
        @SuppressWarnings("deprecation")
        public void launch(String[] permissions) {
            // Dequeues the newest request at launch; the manager dequeues the oldest only when the
            // result arrives.
            PermissionRequest request = pendingRequests.pollLast();
            fragment.requestPermissions(permissions, request != null ? request.requestCode : 0);
        }
    }
}
