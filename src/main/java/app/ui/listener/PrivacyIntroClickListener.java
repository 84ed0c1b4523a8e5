/*
 * Handles the three buttons of the privacy intro screen, selected by kind. Viewing opens the
 * policy screen on top of this one. Agreeing stores privacy_agreed as true in the app_settings
 * preferences, then moves to SetupActivity and closes this screen. Any other kind just closes the
 * screen and leaves the flag unset.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import dev.galletix.codebook.ui.activity.PrivacyIntroActivity;
import dev.galletix.codebook.ui.activity.PrivacyPolicyActivity;
import dev.galletix.codebook.ui.activity.SetupActivity;

import app.scanner.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyIntroClickListener implements View.OnClickListener {
    // 0: view the policy, 1: agree, otherwise: disagree
    public final int kind;
    public final PrivacyIntroActivity activity;

    public PrivacyIntroClickListener(PrivacyIntroActivity privacyIntroActivity, int i) {
        this.kind = i;
        this.activity = privacyIntroActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppUtilsKt.logDebug("点击查看隐私政策");
                // The intro screen is not finished here, so returning from the policy lands back
                // on it.
                this.activity.startActivity(new Intent(this.activity, PrivacyPolicyActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppUtilsKt.logInfo("用户同意隐私政策");
                AppUtilsKt.logDebug("标记隐私政策已同意");
                PrivacyIntroActivity privacyIntroActivity = this.activity;
                // Mode 0 is MODE_PRIVATE. apply() writes in the background, so the flag is visible
                // in memory at once but may reach disk after the activity switch.
                privacyIntroActivity.getSharedPreferences("app_settings", 0).edit().putBoolean("privacy_agreed", true).apply();
                privacyIntroActivity.startActivity(new Intent(privacyIntroActivity, SetupActivity.class));
                privacyIntroActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AppUtilsKt.logWarn("用户不同意隐私政策");
                // Nothing is written on this path, so declining leaves privacy_agreed as it was.
                this.activity.finish();
                return;
        }
    }
}
