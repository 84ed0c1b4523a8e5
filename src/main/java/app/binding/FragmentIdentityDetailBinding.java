/*
 * Keeps fixed, public references to one screen's views, set by a single constructor that copies
 * each argument into the field of the same name. Nothing here finds views, so whatever builds it
 * must supply every view in the parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with nine TextViews, two buttons and two LinearLayouts. Unlike the form bindings, its
 * root is a CoordinatorLayout rather than a LinearLayout.
 */
public final class FragmentIdentityDetailBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    /**
     * Both buttons and both containers come before the text views, in the same order in the field
     * list and in the constructor.
     */
    public final MaterialButton btnCopyId;
    public final MaterialButton btnCopyRemark;

    public final LinearLayout layoutRemark;
    public final LinearLayout layoutTag;

    /**
     * The text views are declared alphabetically, and the matching constructor parameters are too,
     * so a new one belongs at its sorted place in both lists to keep them aligned.
     */
    public final TextView tvAddress;
    public final TextView tvBirthDate;
    public final TextView tvGender;
    public final TextView tvIdNumber;
    public final TextView tvIssuingAuthority;
    public final TextView tvName;
    public final TextView tvRemark;
    public final TextView tvTagName;
    public final TextView tvValidPeriod;

    /**
     * Stores arguments unchanged, without null checks. The nine TextView parameters are
     * interchangeable to the compiler, so their order is the only thing tying each one to its
     * field.
     */
    public FragmentIdentityDetailBinding(
            CoordinatorLayout rootLayout,
            MaterialButton btnCopyId,
            MaterialButton btnCopyRemark,
            LinearLayout layoutRemark,
            LinearLayout layoutTag,
            TextView tvAddress,
            TextView tvBirthDate,
            TextView tvGender,
            TextView tvIdNumber,
            TextView tvIssuingAuthority,
            TextView tvName,
            TextView tvRemark,
            TextView tvTagName,
            TextView tvValidPeriod) {
        // Each field takes exactly the argument of its own name, and no field depends on another,
        // so the order of these statements does not matter.
        this.rootLayout = rootLayout;
        this.btnCopyId = btnCopyId;
        this.btnCopyRemark = btnCopyRemark;
        this.layoutRemark = layoutRemark;
        this.layoutTag = layoutTag;
        this.tvAddress = tvAddress;
        this.tvBirthDate = tvBirthDate;
        this.tvGender = tvGender;
        this.tvIdNumber = tvIdNumber;
        this.tvIssuingAuthority = tvIssuingAuthority;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
        this.tvTagName = tvTagName;
        this.tvValidPeriod = tvValidPeriod;
    }

    /**
     * Returns rootLayout, typed CoordinatorLayout here but exposed only as a plain View.
     */
    @Override
    public View getRoot() {
        // Callers that need CoordinatorLayout methods read rootLayout directly instead of casting
        // this result.
        return rootLayout;
    }
}
