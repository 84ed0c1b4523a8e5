/*
 * Handles two menu items of the error screen, chosen by kind. Kind 0 asks the system document
 * picker for a new plain-text file named with the current time. When the activity's canExport flag
 * is false, it only shows a log_saved toast instead. The picked document comes back to the
 * activity's result callback under request code 1. Any other kind restarts at AuthActivity and
 * finishes this screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.activity.AuthActivity;
import dev.galletix.codebook.ui.activity.ExceptionActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ExportLogMenuListener implements MenuItem.OnMenuItemClickListener {
    // 0: export the error log, otherwise: go back to the auth screen
    public final int kind;
    public final ExceptionActivity activity;

    public ExportLogMenuListener(ExceptionActivity exceptionActivity, int i) {
        this.kind = i;
        this.activity = exceptionActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        ExceptionActivity activity;
        switch (this.kind) {
            case 0:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                if (activity.canExport) {
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("text/plain");
                    // Dashes and an underscore take the place of colons and spaces, so the
                    // timestamp fits into a file name.
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
                    Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
                    intent.putExtra("android.intent.extra.TITLE", "error_log_" + timestamp + ".txt");
                    activity.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(activity, R.string.log_saved, Toast.LENGTH_LONG).show();
                }
                // Returning false leaves the click unconsumed, so any further handling by the menu
                // system still runs.
                return false;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                activity.startActivity(new Intent(activity, AuthActivity.class));
                // Finishing removes the error screen from the back stack, so going back from the
                // auth screen does not return here.
                activity.finish();
                return false;
        }
    }
}
