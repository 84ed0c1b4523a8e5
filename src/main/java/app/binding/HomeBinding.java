package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout so callers reach them without lookups. Every field is set
 * once in the constructor and never reassigned.
 */
public final class HomeBinding implements ViewBinding {
    public final TextView descriptionText;

    public final TextView footerText;

    public final LinearLayout firstContainer;

    public final MaterialCardView card;

    public final CoordinatorLayout root;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final MaterialButton quaternaryButton;

    public final MaterialButton quinaryButton;

    public final MaterialButton senaryButton;

    public final LinearLayout secondContainer;

    public final LinearLayout thirdContainer;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * Many arguments share a type, so swapping two buttons, containers or text views still
     * compiles. Callers must pass them in exactly this order, which differs from the field order.
     */
    public HomeBinding(final CoordinatorLayout root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialButton tertiaryButton, final MaterialButton quaternaryButton, final MaterialButton quinaryButton, final MaterialButton senaryButton, final MaterialCardView card, final LinearLayout firstContainer, final LinearLayout secondContainer, final LinearLayout thirdContainer, final RecyclerView recyclerView, final TextView titleText, final TextView subtitleText, final TextView labelText, final TextView valueText, final TextView descriptionText, final TextView footerText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.senaryButton = senaryButton;
        this.card = card;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    /**
     * Always returns the CoordinatorLayout passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
