/*
 * Keeps one final public reference for each view of a detail screen; all of them come in through
 * the constructor and are read straight from the fields. No lookup or check happens here, so the
 * caller decides which widget lands in each field. getRoot gives back the CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_ssh_key_detail. Each field is assigned once in the constructor
 * and never changes.
 */
public final class FragmentSshKeyDetailBinding implements ViewBinding {
    /**
     * The fields follow no fixed order. The constructor groups its parameters by kind (root,
     * buttons, containers, text views) and sorts each group by name, so check a new view against
     * the constructor rather than against this list.
     */
    public final LinearLayout layoutTag;

    public final LinearLayout layoutPassphrase;

    public final LinearLayout layoutHostInfo;

    /**
     * Taken from the first constructor parameter and returned unchanged by getRoot, which exposes
     * it only as a View; callers needing CoordinatorLayout methods read this field.
     */
    public final CoordinatorLayout root;

    public final MaterialTextView tvHost;

    public final MaterialTextView tvKeyType;

    public final MaterialTextView tvName;

    public final MaterialTextView tvPassphrase;

    public final MaterialTextView tvPrivateKey;

    public final MaterialTextView tvPublicKey;

    public final TextView tvRemark;

    /**
     * The six buttons are the one group declared in the same order the constructor takes them; the
     * containers and text views are scattered.
     */
    public final MaterialButton btnCopyPrivateKey;

    public final MaterialButton btnCopyPublicKey;

    public final MaterialButton btnCopyRemark;

    public final MaterialButton btnExportPrivateKey;

    public final MaterialButton btnExportPublicKey;

    public final MaterialButton btnTogglePassphrase;

    public final TextView tvTagName;

    /**
     * layoutRemark is declared apart from the other containers, yet the constructor takes it third
     * of the four, between layoutPassphrase and layoutTag.
     */
    public final LinearLayout layoutRemark;

    public final MaterialTextView tvUsername;

    /**
     * Buttons, containers and text views come in long runs of one type, so a swapped pair compiles
     * silently. Only tvRemark and tvTagName are plain TextView; the other text fields are
     * MaterialTextView.
     */
    public FragmentSshKeyDetailBinding(final CoordinatorLayout root, final MaterialButton btnCopyPrivateKey, final MaterialButton btnCopyPublicKey, final MaterialButton btnCopyRemark, final MaterialButton btnExportPrivateKey, final MaterialButton btnExportPublicKey, final MaterialButton btnTogglePassphrase, final LinearLayout layoutHostInfo, final LinearLayout layoutPassphrase, final LinearLayout layoutRemark, final LinearLayout layoutTag, final MaterialTextView tvHost, final MaterialTextView tvKeyType, final MaterialTextView tvName, final MaterialTextView tvPassphrase, final MaterialTextView tvPrivateKey, final MaterialTextView tvPublicKey, final TextView tvRemark, final TextView tvTagName, final MaterialTextView tvUsername) {
        this.root = root;
        this.btnCopyPrivateKey = btnCopyPrivateKey;
        this.btnCopyPublicKey = btnCopyPublicKey;
        this.btnCopyRemark = btnCopyRemark;
        this.btnExportPrivateKey = btnExportPrivateKey;
        this.btnExportPublicKey = btnExportPublicKey;
        this.btnTogglePassphrase = btnTogglePassphrase;
        this.layoutHostInfo = layoutHostInfo;
        this.layoutPassphrase = layoutPassphrase;
        this.layoutRemark = layoutRemark;
        this.layoutTag = layoutTag;
        this.tvHost = tvHost;
        this.tvKeyType = tvKeyType;
        this.tvName = tvName;
        this.tvPassphrase = tvPassphrase;
        this.tvPrivateKey = tvPrivateKey;
        this.tvPublicKey = tvPublicKey;
        this.tvRemark = tvRemark;
        this.tvTagName = tvTagName;
        this.tvUsername = tvUsername;
    }

    /**
     * Always returns the CoordinatorLayout root.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
