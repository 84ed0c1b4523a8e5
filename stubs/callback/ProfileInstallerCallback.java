package callback;

import java.io.Serializable;

/** Stand-in name for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as R8 left it. */
public interface ProfileInstallerCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticProfileCompressed();
}
