/*
 * Holds one card row's views (the MaterialCardView, its copy button and two text views) in final
 * fields filled by the constructor. It satisfies ViewBinding by returning the card as root, so
 * callers can reach every view directly.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
    public final int variant;

    public final MaterialCardView card;

    public final MaterialButton btnCopy;

    public final MaterialTextView tvBankNameOrKeyInfo;

    public final MaterialTextView tvCardNumberOrName;

    public CardRowBinding(final MaterialCardView card, final MaterialButton btnCopy, final MaterialTextView tvBankNameOrKeyInfo, final MaterialTextView tvCardNumberOrName, final int variant) {
        this.variant = variant;
        this.card = card;
        this.btnCopy = btnCopy;
        this.tvBankNameOrKeyInfo = tvBankNameOrKeyInfo;
        this.tvCardNumberOrName = tvCardNumberOrName;
    }

    @Override
    public final View getRoot() {
        MaterialCardView card;
        // Variant 1 and every other value both pick this.card, so the result never depends on
        // variant.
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
