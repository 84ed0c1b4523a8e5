package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator

private typealias PanelBinding = DetailPanelBinding

/**
 * Builds the TOTP detail sheet's binding from views named by their role: infoLayout is the URL row,
 * code_text the current code and typeText the used-times text.
 */
fun DetailPanelBinding(
    rootLayout: View,
    primaryButton: MaterialButton,
    secondaryButton: MaterialButton,
    tertiaryButton: MaterialButton,
    fourthButton: MaterialButton,
    contentLayout: LinearLayout,
    detailLayout: LinearLayout,
    infoLayout: LinearLayout,
    progressIndicator: LinearProgressIndicator,
    tableRow: TableRow,
    titleText: TextView,
    subtitleText: TextView,
    valueText: TextView,
    labelText: TextView,
    detailText: TextView,
    statusText: TextView,
    amountText: TextView,
    hintText: TextView,
    countText: TextView,
    noteText: TextView,
    code_text: TextView,
    timeText: TextView,
    typeText: TextView,
): DetailPanelBinding {
    val binding = PanelBinding(
        rootLayout as LinearLayout, primaryButton, secondaryButton, tertiaryButton, fourthButton,
        contentLayout, detailLayout, infoLayout, progressIndicator, tableRow,
        titleText, subtitleText, valueText, labelText, detailText, countText, statusText,
        hintText, typeText, noteText, code_text, amountText, timeText
    )
    binding.infoLayout = infoLayout
    binding.typeText = typeText
    return binding
}
