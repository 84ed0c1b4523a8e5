/*
 * Bundles the views of one card row (a MaterialCardView, a copy button and two text views) as
 * final fields set once by the constructor. It implements ViewBinding by handing back the card as
 * the layout root, so callers reach each view without a lookup.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardRowAltBinding implements ViewBinding {
    public final int variant;

    public final MaterialCardView card;

    public final MaterialButton btnCopy;

    public final MaterialTextView tvAccountNameOrIdNumber;

    public final MaterialTextView tvAppNameOrName;

    public CardRowAltBinding(final MaterialCardView card, final MaterialButton btnCopy, final MaterialTextView tvAccountNameOrIdNumber, final MaterialTextView tvAppNameOrName, final int variant) {
        this.variant = variant;
        this.card = card;
        this.btnCopy = btnCopy;
        this.tvAccountNameOrIdNumber = tvAccountNameOrIdNumber;
        this.tvAppNameOrName = tvAppNameOrName;
    }

    @Override
    public final View getRoot() {
        MaterialCardView card;
        // Every variant value, 1 or any other, selects this.card, so the root is always the card
        // passed to the constructor.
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
