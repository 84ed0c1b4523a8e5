/** Stand-in name for kotlinx.coroutines.flow.Flow as R8 left it on the read-only state flow (collect = delegateSuspend). */
package callback;

import continuation.ContinuationCallback;

public interface ProfileInstallerResultListener {
    Object delegateSuspend(InstallRequest collector, ContinuationCallback continuation);
}
