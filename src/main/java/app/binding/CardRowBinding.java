package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The variant is stored, but it does not change which view is the root.
 */
public final class CardRowBinding implements ViewBinding {
    public final int variant;

    public final MaterialCardView card;

    public final MaterialButton button;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public CardRowBinding(final MaterialCardView card, final MaterialButton button, final MaterialTextView titleText, final MaterialTextView subtitleText, final int variant) {
        this.variant = variant;
        this.card = card;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both branches yield the same card, so every variant value returns card.
     */
    @Override
    public final View getRoot() {
        MaterialCardView card;
        switch (variant) {
            default:
                card = this.card;
                break;
            case 1:
                card = this.card;
                break;
        }
        return card;
    }
}
