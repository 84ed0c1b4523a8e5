/*
 * A dialog fragment that asks for a password before exporting or importing data. onCreateView
 * looks up the buttons, the password field and the two text views, and stores them in an OtpDao
 * holder, or throws a NullPointerException naming the first missing ID. onViewCreated chooses the
 * title and description from exporting and attaches ConfirmClickListener with code 0 for confirm
 * and code 1 for cancel. The holder exists only between onCreateView and onDestroyView.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.R;
import codebook.dao.OtpDao;
import androidx.fragment.app.DialogFragment;
import selection.DialogResultListener;
import app.scanner.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordDialog extends DialogFragment {
    /**
     * Views are read back from this holder with casts, because its fields do not have the widget
     * types.
     */
    public OtpDao binding;
    public DialogResultListener passwordCallback;

    /**
     * Defaults to true, so a dialog shown without changing this presents the export texts. For
     * import it must be set to false before onViewCreated runs.
     */
    public boolean exporting = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppUtilsKt.logDebug("创建视图");
        View inflate = inflater.inflate(R.layout.dialog_password, container, false);
        int i = R.id.btn_cancel;
        // As in the identity dialog, i tracks the lookup in progress so that the final exception
        // names the first missing view.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (materialButton != null) {
            i = R.id.btn_confirm;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_confirm);
            if (materialButton2 != null) {
                i = R.id.et_password;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_password);
                if (textInputEditText != null) {
                    i = R.id.tv_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_description);
                    if (textView != null) {
                        i = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView2 != null) {
                            LinearLayout root = (LinearLayout) inflate;
                            // Views are held in a shared holder whose fields are set one by one
                            OtpDao views = new OtpDao();
                            // Field names of this holder do not match their contents. insertAdapter
                            // is the cancel button, cache the confirm button, updateAdapter the
                            // description and incrementCounterQuery the title.
                            views.database = root;
                            views.insertAdapter = materialButton;
                            views.cache = materialButton2;
                            // deleteAdapter holds the password input field.
                            views.deleteAdapter = textInputEditText;
                            views.updateAdapter = textView;
                            views.incrementCounterQuery = textView2;
                            this.binding = views;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; the message gives the resource name of the ID in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views once they are destroyed; the fragment may live on, and later access
        // needs a new onCreateView.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        OtpDao views = this.binding;
        Intrinsics.checkNotNull(views);
        ((TextView) views.incrementCounterQuery).setText(getString(this.exporting ? R.string.export_data : R.string.import_data));
        OtpDao views2 = this.binding;
        Intrinsics.checkNotNull(views2);
        ((TextView) views2.updateAdapter).setText(getString(this.exporting ? R.string.export_description : R.string.import_description));
        OtpDao views3 = this.binding;
        Intrinsics.checkNotNull(views3);
        ((MaterialButton) views3.cache).setOnClickListener(new ConfirmClickListener(this, 0));
        // Action 1 is attached to the cancel button, the view held in insertAdapter.
        OtpDao views4 = this.binding;
        Intrinsics.checkNotNull(views4);
        ((MaterialButton) views4.insertAdapter).setOnClickListener(new ConfirmClickListener(this, 1));
    }
}
