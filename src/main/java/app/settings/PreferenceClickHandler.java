/*
 * Click handler for the two about-screen preferences, with the index chosen by
 * AboutPreferenceFragment. Index 0 composes a feedback email through a mailto intent whose body
 * lists the device and app details. Any other index inflates the about dialog, shows it, then
 * wires its link and fills its build-info text. The whole body sits in one try block. A missing
 * mail app is the only failure handled in place; everything else goes back to the caller.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;

import dev.galletix.codebook.R;

import app.main.DismissClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import prefs.PreferenceClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceClickHandler implements PreferenceClickListener {
    public final int index;
    public final AboutPreferenceFragment owner;

    public PreferenceClickHandler(AboutPreferenceFragment aboutPreferenceFragment, int i) {
        this.index = i;
        this.owner = aboutPreferenceFragment;
    }

    @Override
    public final void onPreferenceClicked(Preference preference) {
        try {
            switch (this.index) {
                case 0:
                    AboutPreferenceFragment aboutPreferenceFragment = this.owner;
                    Intrinsics.checkNotNullParameter(aboutPreferenceFragment, "this$0");
                    // SENDTO with a bare mailto: URI limits matching apps to email clients. The
                    // recipient and subject are supplied as extras instead of in the URI.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", aboutPreferenceFragment.getString(R.string.feedback_title));
                    // Each line starts with a newline and the same indentation. trimIndent strips
                    // that common indent and the blank first and last lines, leaving label-value
                    // lines for the Android release, device model and installed versionName,
                    // followed by an empty question section for the user to fill in.
                    intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent("\n                " + aboutPreferenceFragment.getString(R.string.feedback_version_info) + "：\n                " + aboutPreferenceFragment.getString(R.string.feedback_android_version) + "：" + Build.VERSION.RELEASE + "\n                " + aboutPreferenceFragment.getString(R.string.feedback_device_model) + "：" + Build.MODEL + "\n                " + aboutPreferenceFragment.getString(R.string.feedback_app_version) + "：" + aboutPreferenceFragment.requireContext().getPackageManager().getPackageInfo(aboutPreferenceFragment.requireContext().getPackageName(), 0).versionName + "\n                \n                " + aboutPreferenceFragment.getString(R.string.feedback_question_detail) + "：\n                \n            "));
                    try {
                        aboutPreferenceFragment.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(aboutPreferenceFragment.requireContext(), R.string.no_mail_app, Toast.LENGTH_SHORT).show();
                        return;
                    }
                default:
                    AboutPreferenceFragment aboutPreferenceFragment2 = this.owner;
                    Intrinsics.checkNotNullParameter(aboutPreferenceFragment2, "this$0");
                    // The view is inflated with no parent because the dialog provides its own
                    // container. As a result, layout parameters declared on the layout's root
                    // element are not applied.
                    View view = LayoutInflater.from(aboutPreferenceFragment2.requireContext()).inflate(R.layout.dialog_about, null);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(aboutPreferenceFragment2.requireContext());
                    builder.setView(view);
                    builder.setPositiveButton(android.R.string.ok, new DismissClickListener(1));
                    builder.show();
                    // The lookups go through the inflated view itself, so they work regardless of
                    // when the shown dialog attaches it.
                    TextView githubLink = (TextView) view.findViewById(R.id.github_link);
                    if (githubLink != null) {
                        // The link's click behaviour is delegated to NavigationClickListener with
                        // this fragment as its owner.
                        githubLink.setOnClickListener(new app.ui.listener.NavigationClickListener(8, aboutPreferenceFragment2));
                    }
                    TextView buildInfo = (TextView) view.findViewById(R.id.build_info);
                    if (buildInfo != null) {
                        // Unlike the feedback email, which reads versionName from the package
                        // manager at runtime, these build details are fixed string constants.
                        buildInfo.setText(kotlin.text.StringsKt.trimIndent("\n                " + aboutPreferenceFragment2.getString(R.string.version_name) + ": " + "1.0.1.r246.41329c9" + "\n                " + aboutPreferenceFragment2.getString(R.string.version_code) + ": " + "246" + "\n                " + aboutPreferenceFragment2.getString(R.string.build_time) + ": " + "2025-07-12 14:35:48" + "\n                " + aboutPreferenceFragment2.getString(R.string.git_hash) + ": " + "41329c9" + "\n            "));
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. This throw statement only makes the end of the block
            // unreachable, so the method needs no return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getPackageInfo) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable leaves unchanged, with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
