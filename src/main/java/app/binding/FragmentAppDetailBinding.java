/*
 * Collects the required children of one inflated detail layout once and keeps typed references to
 * them. bind looks each child up by id, stops at the first one missing, casts each by its position
 * in the id array and passes them to the constructor, whose parameter order the array mirrors.
 * getRoot returns the view that bind was called on.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import dev.galletix.codebook.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout so callers reach them without lookups. Every field is set
 * once in the constructor and never reassigned.
 */
public final class FragmentAppDetailBinding implements ViewBinding {
    public final TextView tvTagName;

    public final TextView tvUrl;

    public final LinearLayout layoutRemark;

    /**
     * cardOtherInfo and rvLinkedApps are the only children of their types, and bind finds them at
     * indices 6 and 10.
     */
    public final MaterialCardView cardOtherInfo;

    /**
     * When built by bind, this is the view passed in rather than a looked-up child, so the
     * missing-view check never covers it.
     */
    public final CoordinatorLayout root;

    public final MaterialButton btnCopyAccount;

    public final MaterialButton btnCopyPassword;

    public final MaterialButton btnCopyRemark;

    public final MaterialButton btnCopyUrl;

    public final MaterialButton btnOpenUrl;

    public final MaterialButton btnTogglePassword;

    public final LinearLayout layoutTag;

    public final LinearLayout layoutUrl;

    /**
     * Only the reference is kept here; no adapter or layout manager is attached.
     */
    public final RecyclerView rvLinkedApps;

    public final TextView tvAccountName;

    public final TextView tvAppName;

    public final TextView tvPassword;

    public final TextView tvRemark;

    /**
     * Many arguments share a type, so swapping two buttons, containers or text views still
     * compiles. Callers must pass them in exactly this order, which differs from the field order.
     */
    public FragmentAppDetailBinding(final CoordinatorLayout root, final MaterialButton btnCopyAccount, final MaterialButton btnCopyPassword, final MaterialButton btnCopyRemark, final MaterialButton btnCopyUrl, final MaterialButton btnOpenUrl, final MaterialButton btnTogglePassword, final MaterialCardView cardOtherInfo, final LinearLayout layoutRemark, final LinearLayout layoutTag, final LinearLayout layoutUrl, final RecyclerView rvLinkedApps, final TextView tvAccountName, final TextView tvAppName, final TextView tvPassword, final TextView tvRemark, final TextView tvTagName, final TextView tvUrl) {
        this.root = root;
        this.btnCopyAccount = btnCopyAccount;
        this.btnCopyPassword = btnCopyPassword;
        this.btnCopyRemark = btnCopyRemark;
        this.btnCopyUrl = btnCopyUrl;
        this.btnOpenUrl = btnOpenUrl;
        this.btnTogglePassword = btnTogglePassword;
        this.cardOtherInfo = cardOtherInfo;
        this.layoutRemark = layoutRemark;
        this.layoutTag = layoutTag;
        this.layoutUrl = layoutUrl;
        this.rvLinkedApps = rvLinkedApps;
        this.tvAccountName = tvAccountName;
        this.tvAppName = tvAppName;
        this.tvPassword = tvPassword;
        this.tvRemark = tvRemark;
        this.tvTagName = tvTagName;
        this.tvUrl = tvUrl;
    }

    /**
     * Always returns the CoordinatorLayout passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds fragment_app_detail. Buttons, layouts and texts go in the alphabetical order of their
     * ids: btn_copy_account, btn_copy_password, btn_copy_remark, btn_copy_url, btn_open_url,
     * btn_toggle_password; layout_remark, layout_tag, layout_url; tv_account_name, tv_app_name,
     * tv_password, tv_remark, tv_tag_name, tv_url.
     */
    public static FragmentAppDetailBinding bind(View view) {
        // Index i here must match the cast at position i below and the constructor parameter after
        // root: index 0 is btn_copy_account and index 16 is tv_url. Inserting an id shifts every
        // later index, so the casts and the constructor call must shift with it.
        int[] ids = {R.id.btn_copy_account, R.id.btn_copy_password, R.id.btn_copy_remark, R.id.btn_copy_url,
                R.id.btn_open_url, R.id.btn_toggle_password, R.id.card_other_info, R.id.layout_remark,
                R.id.layout_tag, R.id.layout_url, R.id.rv_linked_apps, R.id.tv_account_name, R.id.tv_app_name,
                R.id.tv_password, R.id.tv_remark, R.id.tv_tag_name, R.id.tv_url};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Looks for the id among the children of view, so an id carried only by view itself
            // counts as missing.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is reported, by its resource name, so a layout lacking
                // two views names the earlier one in array order.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Casting view to CoordinatorLayout throws ClassCastException for any other root type, and
        // each child cast throws likewise if the widget at that id has a different class.
        return new FragmentAppDetailBinding((CoordinatorLayout) view, (MaterialButton) views[0], (MaterialButton) views[1],
                (MaterialButton) views[2], (MaterialButton) views[3], (MaterialButton) views[4],
                (MaterialButton) views[5], (MaterialCardView) views[6], (LinearLayout) views[7],
                (LinearLayout) views[8], (LinearLayout) views[9], (RecyclerView) views[10], (TextView) views[11],
                (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15],
                (TextView) views[16]);
    }
}
