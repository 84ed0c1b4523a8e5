/*
 * Stores the views of three differently shaped layouts behind one set of final fields, and each
 * constructor assigns every field exactly once with the widget classes of its own layout. The
 * argument types choose the constructor, the constructor fixes variant, and getRoot reads variant
 * to decide which field is the top-level view. Code that uses a field beyond what its declared
 * type offers has to cast it to the class its variant stored.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dev.galletix.codebook.ui.view.TagSpinner;

/**
 * One binding type shared by three differently shaped layouts. Each constructor fills the same
 * fields with different widget classes, so a field's real class depends on which constructor built
 * the object; check variant before casting. For example, labelView is a plain TextView in variant
 * 2, a MaterialAutoCompleteTextView in variant 0 and a MaterialButton in variant 1.
 */
public final class BankCardOrSshKeyBinding implements ViewBinding {

    // Set by each constructor (0, 1 or 2); selects which view getRoot() returns
    public final int variant;
    /**
     * Returned by getRoot for variants 0 and 1.
     */
    public final LinearLayout rootLayout;
    /**
     * Like rootLayout and actionRow, the three buttons hold the same class in every variant, so
     * they can be used without checking variant.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView labelView;
    /**
     * In variant 0, auxView and secondaryView are both TextInputLayouts. In variant 1 they are a
     * MaterialButton and an AutoCompleteTextView, and in variant 2 both are TextViews.
     */
    public final View auxView;
    /**
     * A TextInputEditText in variants 0 and 1, so getRoot must never return it for those; only in
     * variant 2 does it hold the root.
     */
    public final View mainView;
    public final View secondaryView;
    /**
     * Declared TextView, yet given a MaterialButton in variant 2 and a TextInputEditText in the
     * others; both extend TextView, which is what lets one field hold either.
     */
    public final TextView captionView;
    /**
     * A MaterialCardView in variant 2 but a TextInputEditText in variants 0 and 1.
     */
    public final View panelView;
    /**
     * headerView, bodyView, footerView and infoView take TextInputEditText in variants 0 and 1 but
     * only a TextView in variant 2, so editing calls need a cast guarded by variant.
     */
    public final TextView headerView;
    public final TextView bodyView;
    public final TextView footerView;
    public final TextView infoView;
    public final LinearLayout actionRow;
    /**
     * A TagSpinner in variants 0 and 1 and a TextView in variant 2.
     */
    public final View dividerView;
    /**
     * A MaterialToolbar in variants 0 and 1 and a TextView in variant 2, so menu or navigation
     * calls need a variant check first.
     */
    public final View barView;

    /**
     * Variant 2 is the only shape whose top-level view is a CoordinatorLayout, passed in as
     * mainView. rootLayout is just another LinearLayout here, and getRoot() does not return it.
     */
    public BankCardOrSshKeyBinding(
            CoordinatorLayout mainView,
            MaterialButton firstButton,
            MaterialButton secondButton,
            MaterialButton thirdButton,
            MaterialButton captionView,
            MaterialCardView panelView,
            LinearLayout rootLayout,
            LinearLayout actionRow,
            TextView headerView,
            TextView bodyView,
            TextView footerView,
            TextView infoView,
            TextView labelView,
            TextView dividerView,
            TextView auxView,
            TextView secondaryView,
            TextView barView) {
        // Nine TextView parameters run together at the end, so two of them swapped at a call site
        // still compile and bind the wrong views.
        this.variant = 2;
        this.mainView = mainView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.captionView = captionView;
        this.panelView = panelView;
        this.rootLayout = rootLayout;
        this.actionRow = actionRow;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.infoView = infoView;
        this.labelView = labelView;
        this.dividerView = dividerView;
        this.auxView = auxView;
        this.secondaryView = secondaryView;
        this.barView = barView;
    }

    /**
     * Variant 0. The overloads differ only in parameter types: a leading CoordinatorLayout selects
     * variant 2. With a leading LinearLayout, the fifth argument (TextInputEditText here,
     * MaterialButton in variant 1) decides, so null literals in the distinguishing positions can
     * make a call ambiguous.
     */
    public BankCardOrSshKeyBinding(
            LinearLayout rootLayout,
            MaterialButton firstButton,
            MaterialButton secondButton,
            MaterialButton thirdButton,
            TextInputEditText mainView,
            TextInputEditText captionView,
            TextInputEditText panelView,
            TextInputEditText headerView,
            TextInputEditText bodyView,
            TextInputEditText footerView,
            TextInputEditText infoView,
            LinearLayout actionRow,
            MaterialAutoCompleteTextView labelView,
            TagSpinner dividerView,
            TextInputLayout auxView,
            TextInputLayout secondaryView,
            MaterialToolbar barView) {
        // Seven TextInputEditText parameters run in a row, so only their order ties each one to
        // its field.
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.mainView = mainView;
        this.captionView = captionView;
        this.panelView = panelView;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.infoView = infoView;
        this.actionRow = actionRow;
        this.labelView = labelView;
        this.dividerView = dividerView;
        this.auxView = auxView;
        this.secondaryView = secondaryView;
        this.barView = barView;
    }

    /**
     * Variant 1: labelView and auxView are buttons here rather than text views or layouts.
     */
    public BankCardOrSshKeyBinding(
            LinearLayout rootLayout,
            MaterialButton firstButton,
            MaterialButton secondButton,
            MaterialButton thirdButton,
            MaterialButton labelView,
            MaterialButton auxView,
            TextInputEditText mainView,
            AutoCompleteTextView secondaryView,
            TextInputEditText captionView,
            TextInputEditText panelView,
            TextInputEditText headerView,
            TextInputEditText bodyView,
            TextInputEditText footerView,
            TextInputEditText infoView,
            LinearLayout actionRow,
            TagSpinner dividerView,
            MaterialToolbar barView) {
        // Five MaterialButtons open the list and six TextInputEditTexts follow secondaryView, so a
        // swap within either run compiles unnoticed.
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.labelView = labelView;
        this.auxView = auxView;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.captionView = captionView;
        this.panelView = panelView;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.infoView = infoView;
        this.actionRow = actionRow;
        this.dividerView = dividerView;
        this.barView = barView;
    }

    /**
     * Variants 0 and 1 return rootLayout. The default branch is reached only by variant 2, since
     * no constructor sets any other value. A new variant number needs its own case, or it falls
     * through to mainView.
     */
    @Override
    public View getRoot() {
        // Switching on variant rather than testing fields for null keeps the choice fixed, since
        // both candidate fields are set in every variant.
        switch (variant) {
            case 0: {
                return rootLayout;
            }
            case 1: {
                return rootLayout;
            }
            default: {
                // In variant 2 this is the CoordinatorLayout its constructor took, so the returned
                // root is a CoordinatorLayout there and a LinearLayout otherwise.
                return mainView;
            }
        }
    }
}
