/*
 * Serves as a one-argument Kotlin callback for MainActivity, with kind deciding what the argument
 * means. Kind 0 takes a Boolean screenshot setting and toggles the window's secure flag. Any other
 * kind takes an error message, logs it, sends the user back to AuthActivity and finishes the main
 * screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.WindowManager;

import dev.galletix.codebook.MainActivity;
import dev.galletix.codebook.ui.activity.AuthActivity;

import app.scanner.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


public final class MainActivityCallback extends Lambda implements Function1 {
    // 0: screenshot setting changed, otherwise: re-authentication failed
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        // An arity of 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // 8192 = WindowManager.LayoutParams.FLAG_SECURE
                if (((Boolean) obj).booleanValue()) {
                    AppUtilsKt.logDebug("App screenshot allowed");
                    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    AppUtilsKt.logDebug("App screenshot has been prohibited");
                    this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Unit is returned because Function1 callers expect a value even from a callback
                // that only has side effects.
                return kotlin.Unit.INSTANCE;
            default:
                String error = (String) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                AppUtilsKt.logError("重新认证失败: ".concat(error));
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, AuthActivity.class));
                mainActivity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
