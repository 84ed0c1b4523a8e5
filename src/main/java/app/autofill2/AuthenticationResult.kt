/*
 * Returns a fill response from the autofill unlock activity. finishWithFillResponse reads the
 * AssistStructure from the launching intent and, in the activity's lifecycle scope, builds the
 * response on the IO dispatcher before setting the result and finishing. fillResponse scans the
 * structure's fields, adds a SaveInfo over all of them and one Dataset per credential stored for
 * the structure's package.
 */
package app.autofill2

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.service.autofill.Dataset
import android.service.autofill.FillResponse
import android.service.autofill.SaveInfo
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.autofill.FieldScanner
import app.crypto.CipherHelper
import dev.galletix.codebook.autofill.CodeBookAutofillService
import dev.galletix.codebook.data.database.CodeBookDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ends the unlock screen the autofill service's locked response opened: the screen the framework
 * passed in (EXTRA_ASSIST_STRUCTURE) gets the fill an unlocked request gets (fillCredentials),
 * returned as EXTRA_AUTHENTICATION_RESULT.
 */
fun finishWithFillResponse(activity: AppCompatActivity) {
    // getParcelableExtra without a class argument is deprecated on newer API levels, hence the
    // suppression.
    @Suppress("DEPRECATION")
    val structure = activity.intent.getParcelableExtra<AssistStructure>(AutofillManager.EXTRA_ASSIST_STRUCTURE)
    activity.lifecycleScope.launch {
        // A missing structure yields a null response, which is still returned with RESULT_OK.
        val response = structure?.let { withContext(Dispatchers.IO) { fillResponse(activity, it) } }
        // The result is set before finish so the framework receives the response when the activity
        // closes.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, response))
        activity.finish()
    }
}

/** One dataset per stored entry of the structure's package, plus the SaveInfo; null without fields. */
private suspend fun fillResponse(context: Context, structure: AssistStructure): FillResponse? {
    val fields = FieldScanner(structure).parseFields(false)
    // No recognised fields means nothing to fill or save, so null is returned before the database
    // is queried.
    if (fields.isEmpty()) return null
    val packageName = structure.activityComponent.packageName
    val responseBuilder = FillResponse.Builder()
    responseBuilder.setSaveInfo(
        SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_PASSWORD or SaveInfo.SAVE_DATA_TYPE_USERNAME,
            fields.map { it.autofillId }.toTypedArray())
            .setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE).build()
    )
    // first() takes only the current list from the flow and stops collecting.
    val credentials = CodeBookDatabase.getInstance(context).accountDao().getCredentialsByPackage(packageName).first()
    for (cred in credentials) {
        val datasetBuilder = Dataset.Builder()
        // One presentation view per credential, shared by every field value in its dataset.
        val views = CodeBookAutofillService.createRemoteViews(context, cred)
        for (field in fields) {
            // Hints other than username and password are skipped, so such fields get no value in
            // any dataset.
            when (field.autofillHint) {
                "username" -> datasetBuilder.setValue(field.autofillId, AutofillValue.forText(cred.accountName), views)
                "password" -> datasetBuilder.setValue(field.autofillId, AutofillValue.forText(CipherHelper.decrypt(cred.encryptedPassword)), views)
            }
        }
        responseBuilder.addDataset(datasetBuilder.build())
    }
    return responseBuilder.build()
}
