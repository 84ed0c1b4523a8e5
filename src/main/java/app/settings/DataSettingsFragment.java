/*
 * Settings screen for backup, import and export, built from the preferences_data XML. The
 * constructor registers five activity-result launchers, each bound to a BackupPreferenceHandler
 * with its own kind from 8 to 12. onLoadData attaches handlers of kinds 0 to 7 to the screen's
 * preferences, so each click or result is told apart only by that number. Auto-backup state shown
 * on the screen is read from AutoBackupManager.prefs. showPasswordDialog is the shared way to ask
 * for a password and pass it to a given listener.
 */
package app.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.backup.AutoBackupManager;
import dev.galletix.codebook.R;

public final class DataSettingsFragment extends SettingsScreenFragment {
    public final lazy.SynchronizedLazy passwordTransfer;
    public final androidx.activity.result.ActivityResultLauncher exportLauncher;
    public final androidx.activity.result.ActivityResultLauncher importLauncher;
    public final androidx.activity.result.ActivityResultLauncher chromeImportLauncher;
    public final androidx.activity.result.ActivityResultLauncher authenticatorImportLauncher;
    public final androidx.activity.result.ActivityResultLauncher directoryLauncher;

    public DataSettingsFragment() {
        super();
        // Built from PASSWORD_TRANSFER, whose kind 0 yields PasswordTransfer.INSTANCE.
        this.passwordTransfer = new lazy.SynchronizedLazy(SettingsValueProvider.PASSWORD_TRANSFER);
        // Registration happens in the constructor because the activity-result API requires
        // launchers to be registered before the fragment reaches the created state. Registering
        // later throws IllegalStateException.
        this.exportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 8));
        this.importLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 9));
        this.chromeImportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 10));
        this.authenticatorImportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 11));
        this.directoryLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 12));
    }

    @Override
    public final int getPreferencesResId() {
        // Resource holding this screen's preferences. A key used in onLoadData that is absent here
        // makes findPreference return null, and that wiring step is skipped.
        return R.xml.preferences_data;
    }

    @Override
    public final void onLoadData() {
        android.net.Uri uri;
        // Every lookup is null-checked, so a missing preference is simply left unwired and nothing
        // fails.
        Preference manageTagsPreference = findPreference("manage_tags");
        if (manageTagsPreference != null) {
            manageTagsPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 0));
        }

        SwitchPreference autoBackupSwitch = (SwitchPreference) findPreference("auto_backup_enabled");
        if (autoBackupSwitch != null) {
            // Shows the stored flag, reading it as off when nothing has been saved yet.
            autoBackupSwitch.setChecked(AutoBackupManager.prefs.getBoolean("auto_backup_enabled", false));
            autoBackupSwitch.setOnPreferenceChangeListener(new app.settings.BackupPreferenceHandler(this, 1));
        }

        Preference backupDirectoryPreference = findPreference("auto_backup_directory");
        if (backupDirectoryPreference != null) {
            // Stored as a string. When it is null, no directory has been chosen, and the summary
            // keeps whatever the XML defines.
            String directoryUri = AutoBackupManager.prefs.getString("backup_directory_uri", null);
            if (directoryUri != null) {
                uri = android.net.Uri.parse(directoryUri);
            } else {
                uri = null;
            }
            if (uri != null) {
                backupDirectoryPreference.setSummary(uri.toString());
            }
            backupDirectoryPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 2));
        }

        Preference backupPasswordPreference = findPreference("backup_password");
        if (backupPasswordPreference != null) {
            // Only whether a value exists is checked; the stored password is never displayed. One
            // summary is used when none is saved and the other once any value is stored.
            String backupPassword = AutoBackupManager.prefs.getString("backup_password", null);
            if (backupPassword == null) {
                backupPasswordPreference.setSummary(getString(R.string.backup_password_summary));
            } else {
                backupPasswordPreference.setSummary(getString(R.string.backup_password_summary2));
            }
            backupPasswordPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 3));
        }

        Preference exportPreference = findPreference("export_data");
        if (exportPreference != null) {
            // Kinds 4 to 7 handle clicks on export and the three import preferences, kept apart
            // from the launcher kinds 8 to 12.
            exportPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 4));
        }

        Preference importPreference = findPreference("import_data");
        if (importPreference != null) {
            importPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 5));
        }

        Preference chromeImportPreference = findPreference("import_chrome");
        if (chromeImportPreference != null) {
            chromeImportPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 6));
        }

        Preference authenticatorImportPreference = findPreference("import_microsoft_authenticator");
        if (authenticatorImportPreference != null) {
            authenticatorImportPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 7));
        }
    }

    /**
     * The entered password reaches otpListener through DialogResultListener, which also holds this
     * fragment. The exporting flag is passed on to the dialog.
     */
    public final void showPasswordDialog(boolean exporting, kotlin.jvm.functions.Function1 otpListener) {
        // A new dialog is built on every call, and both fields are set before show so they are in
        // place when it appears.
        dialog.PasswordDialog passwordDialog = new dialog.PasswordDialog();
        passwordDialog.exporting = exporting;
        passwordDialog.passwordCallback = new selection.DialogResultListener(0, this, otpListener);
        // The dialog is attached to the parent fragment manager under the tag password_dialog.
        passwordDialog.show(getParentFragmentManager(), "password_dialog");
    }
}
