/*
 * Bundles the views of one detail panel into public final fields that a single constructor fills
 * from its arguments, with no lookup or checking of its own. A Kotlin builder function of the same
 * name takes these views by name and forwards them here in this constructor's order. getRoot
 * returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds direct references to every view of one detail panel so callers reach them without lookups.
 * Every field is final and set only by the constructor, so the set of views never changes for the
 * object's lifetime.
 */
public final class FragmentTotpDetailBinding implements ViewBinding {

    /**
     * Its LinearLayout type means the panel's top-level view must be a LinearLayout; the Kotlin
     * builder casts to it and fails on anything else.
     */
    public final LinearLayout rootLayout;
    /**
     * The buttons, containers, progress indicator and table row keep one order across these
     * fields, this constructor and the Kotlin builder; only the text views are reordered between
     * them.
     */
    public final MaterialButton btnCopyCode;
    public final MaterialButton btnCopyRemark;
    public final MaterialButton btnCopyUrl;
    public final MaterialButton btnOpenUrl;

    public final LinearLayout layoutRemark;
    public final LinearLayout layoutTag;
    public final LinearLayout layoutUrl;

    public final LinearProgressIndicator progressExpiry;

    public final TableRow trUsedTimes;

    /**
     * The thirteen text views are not alphabetical: tvTagName follows tvIssuer, and tvPeriod sits
     * just before tvUrl. The constructor uses this same order, while the Kotlin builder takes them
     * alphabetically and reorders them when it calls the constructor.
     */
    public final TextView tvAccountName;
    public final TextView tvAlgorithm;
    public final TextView tvAppName;
    public final TextView tvDigits;
    public final TextView tvIssuer;
    public final TextView tvTagName;
    public final TextView tvOtpType;
    public final TextView tvRemark;
    public final TextView tvUsedTimes;
    public final TextView tvTime;
    public final TextView tvTotpCode;
    public final TextView tvPeriod;
    public final TextView tvUrl;

    /**
     * Each argument is stored unchanged in the field of the same name, with no null checks. Many
     * parameters share a type, such as thirteen TextViews in a row, so swapping two of them still
     * compiles and silently binds the wrong view.
     */
    public FragmentTotpDetailBinding(
            LinearLayout rootLayout,
            MaterialButton btnCopyCode,
            MaterialButton btnCopyRemark,
            MaterialButton btnCopyUrl,
            MaterialButton btnOpenUrl,
            LinearLayout layoutRemark,
            LinearLayout layoutTag,
            LinearLayout layoutUrl,
            LinearProgressIndicator progressExpiry,
            TableRow trUsedTimes,
            TextView tvAccountName,
            TextView tvAlgorithm,
            TextView tvAppName,
            TextView tvDigits,
            TextView tvIssuer,
            TextView tvTagName,
            TextView tvOtpType,
            TextView tvRemark,
            TextView tvUsedTimes,
            TextView tvTime,
            TextView tvTotpCode,
            TextView tvPeriod,
            TextView tvUrl) {
        // Assignments follow the parameter order exactly, so a mismatch between a parameter and
        // its field is easy to spot by reading down both lists.
        this.rootLayout = rootLayout;
        this.btnCopyCode = btnCopyCode;
        this.btnCopyRemark = btnCopyRemark;
        this.btnCopyUrl = btnCopyUrl;
        this.btnOpenUrl = btnOpenUrl;
        this.layoutRemark = layoutRemark;
        this.layoutTag = layoutTag;
        this.layoutUrl = layoutUrl;
        this.progressExpiry = progressExpiry;
        this.trUsedTimes = trUsedTimes;
        this.tvAccountName = tvAccountName;
        this.tvAlgorithm = tvAlgorithm;
        this.tvAppName = tvAppName;
        this.tvDigits = tvDigits;
        this.tvIssuer = tvIssuer;
        this.tvTagName = tvTagName;
        this.tvOtpType = tvOtpType;
        this.tvRemark = tvRemark;
        this.tvUsedTimes = tvUsedTimes;
        this.tvTime = tvTime;
        this.tvTotpCode = tvTotpCode;
        this.tvPeriod = tvPeriod;
        this.tvUrl = tvUrl;
    }

    /**
     * Always returns rootLayout, the object passed as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
