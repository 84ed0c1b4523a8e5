/*
 * Handles clicks on the two autofill preferences and chooses the action by kind. Kind 0 asks the
 * system to set this app as the autofill service, and any other kind opens the keyword management
 * screen. The owning fragment supplies the context and receives the activity result.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.activity.HintManageActivity;

import app.scanner.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AutofillClickListener implements prefs.PreferenceClickListener {
    public final int kind;
    public final AutofillSettingsFragment owner;

    public AutofillClickListener(AutofillSettingsFragment autofillSettingsFragment, int kind) {
        this.kind = kind;
        this.owner = autofillSettingsFragment;
    }

    @Override
    public final void onPreferenceClicked(Preference preference) {
        // Only 0 is special; every other value, including the 1 used for the keyword entry, takes
        // the default branch.
        switch (this.kind) {
            case 0:
                AutofillSettingsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // Request code 1001 must match the check in
                    // AutofillSettingsFragment.onActivityResult, or the result toast there will
                    // not show.
                    fragment.startActivityForResult(
                            new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE")
                                    .setData(Uri.parse("package:" + fragment.requireContext().getPackageName())),
                            1001);
                    break;
                } catch (ActivityNotFoundException e) {
                    // This runs when no activity handles the autofill intent: the failure is
                    // logged and a short toast is shown instead of letting the exception escape.
                    AppUtilsKt.logWarnWithThrowable("打开自动填充设置失败", e);
                    Toast.makeText(fragment.requireContext(), R.string.autofill_not_supported, Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                androidx.fragment.app.Fragment hostFragment = this.owner;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // Opens the keyword management screen; nothing is returned to the fragment.
                hostFragment.startActivity(new Intent(hostFragment.requireContext(), HintManageActivity.class));
                break;
        }
    }
}
