package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated settings layout. Each field is assigned once in the constructor
 * and never changes.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout fourthContainer;

    public final LinearLayout secondContainer;

    public final LinearLayout firstContainer;

    public final CoordinatorLayout root;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    public final MaterialTextView descriptionText;

    public final MaterialTextView footerText;

    public final TextView hintText;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final MaterialButton quaternaryButton;

    public final MaterialButton quinaryButton;

    public final MaterialButton senaryButton;

    public final TextView noteText;

    public final LinearLayout thirdContainer;

    public final MaterialTextView statusText;

    /**
     * Buttons, containers and text views come in long runs of one type, so a swapped pair compiles
     * silently. Only hintText and noteText are plain TextView; the other text fields are
     * MaterialTextView.
     */
    public SettingsBinding(final CoordinatorLayout root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialButton tertiaryButton, final MaterialButton quaternaryButton, final MaterialButton quinaryButton, final MaterialButton senaryButton, final LinearLayout firstContainer, final LinearLayout secondContainer, final LinearLayout thirdContainer, final LinearLayout fourthContainer, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView labelText, final MaterialTextView valueText, final MaterialTextView descriptionText, final MaterialTextView footerText, final TextView hintText, final TextView noteText, final MaterialTextView statusText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.senaryButton = senaryButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.rootView = root;
        this.layoutHostInfo = firstContainer;
        this.layoutTag = fourthContainer;
        this.tagView = fourthContainer;
        this.tvHost = titleText;
        this.tvKeyType = subtitleText;
        this.tvName = labelText;
        this.keyText = valueText;
        this.tagNameText = noteText;
        this.tvUsername = statusText;
        this.toggleButton = senaryButton;
        this.btnCopyPrivateKey = primaryButton;
        this.btnCopyPublicKey = secondaryButton;
        this.btnCopyRemark = tertiaryButton;
        this.btnExportPrivateKey = quaternaryButton;
        this.btnExportPublicKey = quinaryButton;
        this.btnTogglePassphrase = senaryButton;
        this.layoutPassphrase = secondContainer;
        this.layoutRemark = thirdContainer;
        this.tvPassphrase = valueText;
        this.tvPrivateKey = descriptionText;
        this.tvPublicKey = footerText;
        this.tvRemark = hintText;
    }

    /*
     * The views of fragment_ssh_key_detail under the names its screen uses. The constructor takes
     * them in the alphabetical order of their ids: buttons btn_copy_private_key, btn_copy_public_key,
     * btn_copy_remark, btn_export_private_key, btn_export_public_key, btn_toggle_passphrase; layouts
     * layout_host_info, layout_passphrase, layout_remark, layout_tag; texts tv_host, tv_key_type,
     * tv_name, tv_passphrase, tv_private_key, tv_public_key, tv_remark, tv_tag_name, tv_username.
     */
    public final CoordinatorLayout rootView;
    public final LinearLayout layoutHostInfo;
    public final LinearLayout layoutTag;
    public final LinearLayout tagView;
    public final MaterialTextView tvHost;
    public final MaterialTextView tvKeyType;
    public final MaterialTextView tvName;
    /** The passphrase text. */
    public final MaterialTextView keyText;
    public final TextView tagNameText;
    public final MaterialTextView tvUsername;
    /** The passphrase's show/hide button. */
    public final MaterialButton toggleButton;
    public final MaterialButton btnCopyPrivateKey;
    public final MaterialButton btnCopyPublicKey;
    public final MaterialButton btnCopyRemark;
    public final MaterialButton btnExportPrivateKey;
    public final MaterialButton btnExportPublicKey;
    public final MaterialButton btnTogglePassphrase;
    public final LinearLayout layoutPassphrase;
    public final LinearLayout layoutRemark;
    public final MaterialTextView tvPassphrase;
    public final MaterialTextView tvPrivateKey;
    public final MaterialTextView tvPublicKey;
    public final TextView tvRemark;

    /**
     * Always returns the CoordinatorLayout root.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
