package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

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
    }

    /**
     * Always returns the CoordinatorLayout root.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
