/*
 * Packs many unrelated one-argument callbacks into a single Lambda subclass. The branch code fixed
 * at construction selects the behaviour, and the captured object supplies its context. invoke
 * casts obj and captured to the types that branch expects. It then either performs a side effect
 * and returns Unit, or returns a computed value: a Boolean, a String, a PasswordEntry or null, or
 * an EntryLambda. The side effects cover form fields, the floating action button, preference
 * writes, handling of biometric failures and coroutine work on the account ViewModel.
 */
package dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.activity.AuthActivity;
import dev.galletix.codebook.ui.activity.SetupActivity;

import actions.EntryLambda;
import app.backup.AutoBackupManager;
import app.backup.CsvFormat;
import app.backup.PasswordEntry;
import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import collections.CollectionHelpers;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import app.binding.EditFormBinding;
import app.binding.EditorFormBinding;
import kotlin.NoWhenBranchMatchedException;
import filter.FilterEntry;
import navigation.ParamQuery;
import navigation.NavDeepLink;
import functions.OtpListener;
import handlers.EntryHandler;
import app.scanner.AppUtilsKt;
import app.main.MainScreenState;
import app.vault.OtpAccount;
import ranges.IntRangeCheck;
import ranges.IntStepRange;
import kotlin.jvm.internal.Lambda;
import app.crypto.AuthManager;
import app.settings.DataSettingsFragment;
import app.settings.TotpDetailFragment;
import androidx.core.util.Pair;
import app.account.TotpViewModel;
import app.account.UpdateTotpSuspend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One callback type covering many call sites. branch picks the branch and fixes the runtime
 * types of obj and captured. A mismatched pair fails with ClassCastException.
 */
public final class DispatchLambda extends Lambda implements OtpListener {
    public final int branch;
    public final Object captured;

    public DispatchLambda(int branch, Object captured) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        Object captured = this.captured;

        switch (branch) {
            case 0: {
                // obj is the generated password string, and writing it into the password field
                // replaces whatever was typed there.
                String password = (String) obj;
                EditorFormBinding binding = ((AccountEditFragment) captured).binding;
                binding.etPassword.setText(password);
                AppUtilsKt.logDebug("设置生成的密码");
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Pair range = (Pair) obj;
                // The picker's bounds are UTC midnights, so they become dates in UTC: the days
                // picked, in any device zone.
                LocalDate startDate = Instant.ofEpochMilli(((Number) range.first).longValue()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                LocalDate endDate = Instant.ofEpochMilli(((Number) range.second).longValue()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                // Example: bounds of 0 and 86400000 ms give the text 1970.01.01-1970.01.02.
                String dateRangeText = startDate.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + "-" + endDate.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
                IdentityEditDialog dialog = (IdentityEditDialog) captured;
                EditFormBinding binding = dialog.binding;
                binding.etValidPeriod.setText(dateRangeText);
                AppUtilsKt.logDebug("选择有效期: period=" + dateRangeText);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String selectedKey = (String) obj;
                NavDeepLink deepLink = (NavDeepLink) captured;
                ArrayList selectedItems = deepLink.pathArgs;
                // Argument names are gathered from the path, from every query parameter and from
                // the fragment. The key counts as free only if it appears in none of them.
                Map<String, ParamQuery> itemsByKey = (Map) ((Lazy) deepLink.paramArgsMap).getValue();
                ArrayList<String> allKeys = new ArrayList<>();
                for (ParamQuery query : itemsByKey.values()) {
                    CollectionsKt.addAll(allKeys, query.arguments);
                }
                List excludedKeys = (List) ((Lazy) deepLink.fragArgs).getValue();
                List takenKeys = CollectionsKt.plus(CollectionsKt.plus(selectedItems, allKeys), excludedKeys);
                // Example: if selectedKey is already one of pathArgs, takenKeys contains it and
                // the result is FALSE.
                return Boolean.valueOf(!takenKeys.contains(selectedKey));
            }
            case 3: {
                String error = (String) obj;
                AppUtilsKt.logError("生物识别认证失败: " + error);
                AuthActivity activity = (AuthActivity) captured;
                AuthActivity.showError(activity, error);
                // Only a launch flagged from_autofill is ended here, with RESULT_CANCELED returned
                // to the caller. Otherwise the activity stays open after showing the error.
                if (activity.getIntent().getBooleanExtra("from_autofill", false)) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                String errorMessage = (String) obj;
                AppUtilsKt.logError("首次生物识别认证失败:" + errorMessage);
                String fullErrorMessage = "生物识别认证失败: " + errorMessage;
                SetupActivity setupActivity = (SetupActivity) captured;
                setupActivity.showError(fullErrorMessage);
                SharedPreferences sharedPreferences = AuthManager.encryptedPrefs;
                // Removing auth_type and setup_completed and then deleting the master key rolls
                // setup back, so it is not treated as done after a failed first biometric check.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("auth_type");
                editor.remove("setup_completed");
                editor.apply();
                try {
                    AuthManager.keyStore.deleteEntry("_codebook_master_key_");
                } catch (Exception e) {
                    AppUtilsKt.logErrorWithThrowable("删除密钥失败", e);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                boolean onTopLevelTab = ((Boolean) obj).booleanValue();
                MainScreenState state = (MainScreenState) captured;
                FloatingActionButton fab = (FloatingActionButton) state.binding.fab;
                // The FAB is VISIBLE on a top-level tab and GONE otherwise.
                int visibility = onTopLevelTab ? View.VISIBLE : View.GONE;
                fab.setVisibility(visibility);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                String passwordStr = (String) obj;
                SharedPreferences.Editor editor = AutoBackupManager.prefs.edit();
                // The password is stored as given, including an empty string, under
                // backup_password in the auto-backup preferences.
                editor.putString("backup_password", passwordStr);
                editor.apply();
                Toast.makeText(((DataSettingsFragment) captured).requireContext(), R.string.backup_password_set, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                OtpAccount newAccount = (OtpAccount) obj;
                TotpDetailFragment fragment = (TotpDetailFragment) captured;
                TotpViewModel viewModel = fragment.getViewModel();
                // The update runs in the ViewModel's scope, not the fragment's. The dialog is dismissed
                // right after launch, not when the update finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTotpSuspend(viewModel, newAccount, null));
                fragment.dismiss();
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                List fields = (List) obj;
                CsvFormat format = (CsvFormat) captured;
                PasswordEntry entry = null;
                // The format's ordinal picks the column layout. Ordinal 0 reads name, url,
                // username, password and note. Ordinal 1 reads url, username and password and
                // leaves name and note empty. Ordinal 2 yields no entry, and any other ordinal
                // throws.
                int idx = format.ordinal();
                if (idx != 0) {
                    if (idx != 1) {
                        if (idx != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else if (fields.size() >= 3) {
                        String url = (String) CollectionHelpers.getOrNull(0, fields);
                        String username = (String) CollectionHelpers.getOrNull(1, fields);
                        String password = (String) CollectionHelpers.getOrNull(2, fields);
                        entry = new PasswordEntry(
                            "",
                            url != null ? url : "",
                            username != null ? username : "",
                            password != null ? password : "",
                            "",
                            format
                        );
                    }
                } else if (fields.size() >= 4) {
                    String name = (String) CollectionHelpers.getOrNull(0, fields);
                    String url = (String) CollectionHelpers.getOrNull(1, fields);
                    String username = (String) CollectionHelpers.getOrNull(2, fields);
                    String password = (String) CollectionHelpers.getOrNull(3, fields);
                    // Every null from getOrNull becomes an empty string below, so no PasswordEntry
                    // field is ever null.
                    String note = (String) CollectionHelpers.getOrNull(4, fields);
                    entry = new PasswordEntry(
                        name != null ? name : "",
                        url != null ? url : "",
                        username != null ? username : "",
                        password != null ? password : "",
                        note != null ? note : "",
                        format
                    );
                }
                return entry;
            }
            case 9: {
                Object element = obj;
                // A collection that contains itself is rendered as the placeholder text instead of
                // recursing into its own string form.
                return element == ((EnumEntries) captured) ? "(this Collection)" : String.valueOf(element);
            }
            case 10: {
                Throwable t = (Throwable) obj;
                ((Job) captured).cancel(null);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                IntStepRange rangeCheck = (IntRangeCheck) obj;
                String input = (String) captured;
                // subSequence's end is exclusive, hence endInclusive + 1. Example: the range 2..4
                // over abcdef gives cde.
                String substring = input.subSequence(rangeCheck.start, rangeCheck.endInclusive + 1).toString();
                return substring;
            }
            default: {
                FilterEntry filterEntry = (FilterEntry) obj;
                // Each filter entry is wrapped in a new EntryLambda built with the code 2 and the
                // captured handler.
                return new EntryLambda(2, (EntryHandler) captured, filterEntry);
            }
        }
    }
}
