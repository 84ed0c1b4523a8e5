/*
 * Shows a crash report passed in the launching intent and lets its toolbar menu save the report or
 * leave the screen. onCreate binds the layout by hand, fills errorText and canExport from
 * EXTRA_ERROR, and adds two menu items whose ids and orders match the listener kinds. errorText is
 * the state that onActivityResult later writes out, so it is set in onCreate, before any export
 * result can arrive.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dev.galletix.codebook.R;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import androidx.appcompat.app.AppCompatActivity;
import app.scanner.AppUtilsKt;
import app.ui.listener.ExportLogMenuListener;

import helper.ScreenHelper;

/**
 * Crash screen, opened by the uncaught-exception handler (crash.CrashHandler) with the report in
 * EXTRA_ERROR. Its toolbar menu exports the report to a document the user picks
 * (ExportLogMenuListener 0, result under request code 1) or goes back to the unlock screen
 * (ExportLogMenuListener 1).
 */
public final class ExceptionActivity extends AppCompatActivity {
    public static final String EXTRA_ERROR = "error";
    // true when there is a report to export
    public boolean canExport;
    public String errorText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);

        // Inflated without a parent and attached only after both required views are found.
        // missingId always names the view looked up last, so the exception below names the absent
        // one: for example tvError when the toolbar exists but the text view does not.
        View view = getLayoutInflater().inflate(R.layout.activity_exception, null, false);
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(view, R.id.tvError);
            if (tvError != null) {
                ScreenHelper.applyWindowInsets(this, toolbar);
                setContentView(view);
                String error = getIntent().getStringExtra(EXTRA_ERROR);
                // A missing extra becomes an empty string, so errorText is never null and
                // canExport is false for an empty report.
                this.errorText = error != null ? error : "";
                this.canExport = !this.errorText.isEmpty();
                tvError.setText(this.errorText);
                toolbar.getMenu().add(0, 0, 0, R.string.export_log)
                        .setOnMenuItemClickListener(new ExportLogMenuListener(this, 0));
                toolbar.getMenu().add(0, 1, 1, R.string.restart_app)
                        .setOnMenuItemClickListener(new ExportLogMenuListener(this, 1));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Request code 1: the document chosen for the report; the report is written into it. */
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result with no target URI.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream after writing or failing. A null stream is turned
        // into an exception so it reaches the same catch and shows export_failed instead of
        // log_saved.
        try (OutputStream output = getContentResolver().openOutputStream(uri)) {
            if (output == null) {
                throw new IllegalStateException("Cannot open " + uri);
            }
            output.write(this.errorText.getBytes(StandardCharsets.UTF_8));
            Toast.makeText(this, R.string.log_saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            AppUtilsKt.logErrorWithThrowable("导出错误日志失败", e);
            Toast.makeText(this, R.string.export_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
