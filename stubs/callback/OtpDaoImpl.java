/** Stand-in name for the state flow implementation whose collect the read-only view hands on to. */
package callback;

import continuation.ContinuationCallback;

public interface OtpDaoImpl {
    Object delegateSuspend(InstallRequest collector, ContinuationCallback continuation);
}
