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
public final class SummaryBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView noteView;
    public final TextView statusView;
    public final TextView labelView;
    public final TextView valueView;

    /**
     * Stores arguments unchanged, without null checks. The nine TextView parameters are
     * interchangeable to the compiler, so their order is the only thing tying each one to its
     * field.
     */
    public SummaryBinding(
            CoordinatorLayout rootLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            LinearLayout topLayout,
            LinearLayout bottomLayout,
            TextView titleView,
            TextView subtitleView,
            TextView amountView,
            TextView dateView,
            TextView timeView,
            TextView noteView,
            TextView statusView,
            TextView labelView,
            TextView valueView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.noteView = noteView;
        this.statusView = statusView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Returns rootLayout, typed CoordinatorLayout here but exposed only as a plain View.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
