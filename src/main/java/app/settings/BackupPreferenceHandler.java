package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.backup.AutoBackupManager;
import dev.galletix.codebook.ui.activity.TagManageActivity;
import dialog.DispatchLambda;
import dialog.PasswordDialog;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The data screen's handlers; kind picks one. Clicks: 0 manage tags, 2 choose the auto backup
 * folder, 3 set the backup password, 4 export, 5 import a backup, 6 import a Chrome CSV, 7 import a
 * Microsoft Authenticator CSV. Change: 1 auto backup on/off. Activity results: 8 export document
 * chosen, 9 backup chosen (both then ask for the password), 10 and 11 CSV chosen, 12 folder chosen.
 */
public final class BackupPreferenceHandler implements Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener, ActivityResultCallback<ActivityResult> {
    public final DataSettingsFragment fragment;
    public final int kind;

    public BackupPreferenceHandler(DataSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DataSettingsFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), TagManageActivity.class));
                return true;
            case 2:
                fragment.directoryLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
                return true;
            case 3: {
                PasswordDialog passwordDialog = new PasswordDialog();
                passwordDialog.exporting = true;
                passwordDialog.passwordCallback = new selection.DialogResultListener(0, fragment, new DispatchLambda(6, fragment));
                passwordDialog.show(fragment.getParentFragmentManager(), "password_dialog");
                return true;
            }
            case 4: {
                String ts = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/octet-stream");
                intent.putExtra(Intent.EXTRA_TITLE, "codebook_backup_" + ts + "_246_1.dat");
                fragment.exportLauncher.launch(intent);
                return true;
            }
            case 5:
                fragment.importLauncher.launch(openDocument("*/*"));
                return true;
            case 6:
                fragment.chromeImportLauncher.launch(openDocument("text/*"));
                return true;
            default:
                fragment.authenticatorImportLauncher.launch(openDocument("text/*"));
                return true;
        }
    }

    private static Intent openDocument(String type) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        return intent;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        AutoBackupManager.INSTANCE.setAutoBackupEnabled(Boolean.TRUE.equals(newValue));
        return true;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        DataSettingsFragment fragment = this.fragment;
        switch (this.kind) {
            case 8:
                fragment.showPasswordDialog(true, new BackupTransferStarter(fragment, uri, 0));
                return;
            case 9:
                fragment.showPasswordDialog(false, new BackupTransferStarter(fragment, uri, 1));
                return;
            case 10:
            case 11: {
                Object block = new ImportDataCoroutine(fragment, uri, null, null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
                return;
            }
            default: {
                fragment.requireContext().getContentResolver().takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                AutoBackupManager.prefs.edit().putString("backup_directory_uri", uri.toString()).apply();
                Preference preference = fragment.findPreference("auto_backup_directory");
                if (preference != null) {
                    preference.setSummary(uri.toString());
                }
            }
        }
    }
}
