package app.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import app.backup.AutoBackupManager;
import dev.galletix.codebook.R;

public final class DataSettingsFragment extends SettingsScreenFragment {
    public final o00OO0o0.OooO0oO_2 settingsStore;
    public final androidx.activity.result.ActivityResultLauncher exportLauncher;
    public final androidx.activity.result.ActivityResultLauncher importLauncher;
    public final androidx.activity.result.ActivityResultLauncher chromeImportLauncher;
    public final androidx.activity.result.ActivityResultLauncher authenticatorImportLauncher;
    public final androidx.activity.result.ActivityResultLauncher passwordLauncher;

    public DataSettingsFragment() {
        super();
        // Built from PASSWORD_TRANSFER, whose kind 0 yields PasswordTransfer.INSTANCE.
        this.settingsStore = new o00OO0o0.OooO0oO_2(SettingsValueProvider.PASSWORD_TRANSFER);
        // AndroidX requires every launcher to be registered before the fragment is created, so all
        // five are registered here in the constructor. Handler kinds 8 to 12 belong to these
        // launchers; kinds 0 to 7 are used for preference clicks.
        this.exportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 8));
        this.importLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 9));
        this.chromeImportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 10));
        this.authenticatorImportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 11));
        this.passwordLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.settings.BackupPreferenceHandler(this, 12));
    }

    @Override
    public final int getPreferencesResId() {
        return R.xml.preferences_data;
    }

    @Override
    public final void onLoadData() {
        android.net.Uri uri;
        // Every lookup is null-checked, so a key missing from the preference XML leaves that row
        // unwired instead of crashing.
        Preference findPreference = findPreference("manage_tags");
        if (findPreference != null) {
            findPreference.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 0));
        }

        SwitchPreference findPreference2 = (SwitchPreference) findPreference("auto_backup_enabled");
        if (findPreference2 != null) {
            AutoBackupManager autoBackupManager = AutoBackupManager.INSTANCE;
            // The switch mirrors the stored flag and defaults to off when it was never set.
            findPreference2.setChecked(AutoBackupManager.prefs.getBoolean("auto_backup_enabled", false));
            findPreference2.setOnPreferenceChangeListener(new app.settings.BackupPreferenceHandler(this, 1));
        }

        Preference findPreference3 = findPreference("auto_backup_directory");
        if (findPreference3 != null) {
            AutoBackupManager autoBackupManager2 = AutoBackupManager.INSTANCE;
            // The summary is set only when a directory URI was saved. Otherwise the summary from
            // the XML stays.
            String string = AutoBackupManager.prefs.getString("backup_directory_uri", null);
            if (string != null) {
                uri = android.net.Uri.parse(string);
            } else {
                uri = null;
            }
            if (uri != null) {
                findPreference3.setSummary(uri.toString());
            }
            findPreference3.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 2));
        }

        Preference findPreference4 = findPreference("backup_password");
        if (findPreference4 != null) {
            AutoBackupManager autoBackupManager3 = AutoBackupManager.INSTANCE;
            // Only presence matters here. Any stored password, even an empty one, selects the
            // second summary, and the value itself is never displayed.
            String string2 = AutoBackupManager.prefs.getString("backup_password", null);
            if (string2 == null) {
                findPreference4.setSummary(getString(R.string.backup_password_summary));
            } else {
                findPreference4.setSummary(getString(R.string.backup_password_summary2));
            }
            findPreference4.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 3));
        }

        Preference findPreference5 = findPreference("export_data");
        if (findPreference5 != null) {
            findPreference5.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 4));
        }

        Preference findPreference6 = findPreference("import_data");
        if (findPreference6 != null) {
            findPreference6.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 5));
        }

        Preference findPreference7 = findPreference("import_chrome");
        if (findPreference7 != null) {
            findPreference7.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 6));
        }

        Preference findPreference8 = findPreference("import_microsoft_authenticator");
        if (findPreference8 != null) {
            findPreference8.setOnPreferenceClickListener(new app.settings.BackupPreferenceHandler(this, 7));
        }
    }

    /**
     * The entered password reaches otpListener through OptionSelectListener, which also holds this
     * fragment. The exporting flag is passed on to the dialog.
     */
    public final void showPasswordDialog(boolean exporting, o00OOOOo.OooOO0o_2 otpListener) {
        dialog.PasswordDialog passwordDialog = new dialog.PasswordDialog();
        passwordDialog.exporting = exporting;
        passwordDialog.password = new app.callback.OptionSelectListener(otpListener, this);
        // "password_dialog" is the fragment tag.
        passwordDialog.show(getParentFragmentManager(), "password_dialog");
    }
}
