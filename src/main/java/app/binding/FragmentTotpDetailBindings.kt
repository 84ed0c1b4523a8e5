/*
 * Lets Kotlin callers build the panel binding with its views given mostly in alphabetical order,
 * then forwards them to the Java constructor in that constructor's order.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * A call through this alias can only reach the Java class's constructor, never this file's
 * function of the same name, so the call below cannot recurse.
 */
private typealias PanelBinding = FragmentTotpDetailBinding

/**
 * Builds the TOTP detail sheet's binding (fragment_totp_detail) from views passed by name; the
 * names are the layout ids.
 */
fun FragmentTotpDetailBinding(
    rootLayout: View,
    btnCopyCode: MaterialButton,
    btnCopyRemark: MaterialButton,
    btnCopyUrl: MaterialButton,
    btnOpenUrl: MaterialButton,
    layoutRemark: LinearLayout,
    layoutTag: LinearLayout,
    layoutUrl: LinearLayout,
    progressExpiry: LinearProgressIndicator,
    trUsedTimes: TableRow,
    tvAccountName: TextView,
    tvAlgorithm: TextView,
    tvAppName: TextView,
    tvDigits: TextView,
    tvIssuer: TextView,
    tvOtpType: TextView,
    tvPeriod: TextView,
    tvRemark: TextView,
    tvTagName: TextView,
    tvTime: TextView,
    tvTotpCode: TextView,
    tvUrl: TextView,
    tvUsedTimes: TextView,
): FragmentTotpDetailBinding {
    // Casting rootLayout throws ClassCastException for any view that is not a LinearLayout. The
    // text views go in the constructor's order, with tvTagName after tvIssuer and tvPeriod before
    // tvUrl.
    return PanelBinding(
        rootLayout as LinearLayout, btnCopyCode, btnCopyRemark, btnCopyUrl, btnOpenUrl,
        layoutRemark, layoutTag, layoutUrl, progressExpiry, trUsedTimes,
        tvAccountName, tvAlgorithm, tvAppName, tvDigits, tvIssuer, tvTagName, tvOtpType,
        tvRemark, tvUsedTimes, tvTime, tvTotpCode, tvPeriod, tvUrl
    )
}
