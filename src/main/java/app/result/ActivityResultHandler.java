package app.result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.scanner.AppUtilsKt;

/**
 * Result of a screen the main screen started for a result. Kind 19 is the tag manager: the drawer's
 * tag list follows the tag flow by itself, so the result is only logged.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ActivityResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        AppUtilsKt.logDebug("标签管理返回: resultCode=" + result.getResultCode());
    }
}
