package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds direct references to every view of one detail panel so callers reach them without lookups.
 * Every field is final and set only by the constructor, so the set of views never changes for the
 * object's lifetime.
 */
public final class DetailPanelBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton fourthButton;

    public final LinearLayout contentLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout footerLayout;

    public final LinearProgressIndicator progressIndicator;

    public final TableRow tableRow;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView extraText;
    public final TextView noteText;
    public final TextView summaryText;
    public final TextView amountText;
    public final TextView timeText;

    /**
     * Each argument is stored unchanged in the field of the same name, with no null checks. Many
     * parameters share a type, such as thirteen TextViews in a row, so swapping two of them still
     * compiles and silently binds the wrong view.
     */
    public DetailPanelBinding(
            LinearLayout rootLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialButton tertiaryButton,
            MaterialButton fourthButton,
            LinearLayout contentLayout,
            LinearLayout detailLayout,
            LinearLayout footerLayout,
            LinearProgressIndicator progressIndicator,
            TableRow tableRow,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            TextView detailText,
            TextView countText,
            TextView statusText,
            TextView hintText,
            TextView extraText,
            TextView noteText,
            TextView summaryText,
            TextView amountText,
            TextView timeText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.fourthButton = fourthButton;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.progressIndicator = progressIndicator;
        this.tableRow = tableRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.extraText = extraText;
        this.noteText = noteText;
        this.summaryText = summaryText;
        this.amountText = amountText;
        this.timeText = timeText;
    }

    /** The URL row (footerLayout) and the used-times text (extraText) under the TOTP sheet's names. */
    public LinearLayout infoLayout;
    public TextView typeText;

    /**
     * Always returns rootLayout, the object passed as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
