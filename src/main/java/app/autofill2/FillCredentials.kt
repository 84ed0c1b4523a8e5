package app.autofill2

import android.service.autofill.Dataset
import android.service.autofill.FillCallback
import android.service.autofill.FillResponse
import android.service.autofill.SaveInfo
import android.view.autofill.AutofillValue
import dev.galletix.codebook.autofill.CodeBookAutofillService
import kotlinx.coroutines.flow.first

/**
 * Fill credentials into app/website forms (Autofill Feature - Fill Operation)
 *
 * ========================================
 * Autofill 功能 - 填充凭据到应用/网站表单
 * ========================================
 *
 * This function handles an autofill fill request for the detected username/password fields.
 * 此函数处理针对已检测到的用户名/密码字段的自动填充请求。
 *
 * How it works:
 * 1. Registers the detected fields for saving (username and password data).
 * 2. Queries the database for all saved entries for the current application.
 * 3. Builds one dataset per saved entry, filling username and decrypted password.
 * 4. Returns the response to Android, which shows the suggestions to the user.
 *
 * Search logic: Currently uses exact package name matching.
 *
 * 查询逻辑: 当前使用精确的应用包名匹配。
 *
 * @param fields The list of autofill fields detected on the screen.
 * @param service The autofill service instance.
 * @param packageName The package name of the triggering app/browser.
 * @param callback The Android callback to provide the credentials response (or failure).
 */
internal suspend fun fillCredentials(
    fields: ArrayList<AutofillField>,
    service: CodeBookAutofillService,
    packageName: String,
    callback: FillCallback
) {
    // Any exception outside the per-password catch fails the whole request, so no partial response
    // is sent.
    try {
        // 1. Prepare the response builder
        // 1. 准备响应构建器
        val responseBuilder = FillResponse.Builder()

        // 2. Declare the intent to also save these fields later if the user enters new data
        // 2. 声明稍后如果用户输入新数据也保存这些字段的意图
        val fillIds = fields.map { it.autofillId }.toTypedArray()
        // An empty fields list makes this builder throw. With FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE,
        // the save prompt can appear once all these views are gone, without waiting for the
        // activity to finish.
        responseBuilder.setSaveInfo(
            SaveInfo.Builder(
                SaveInfo.SAVE_DATA_TYPE_PASSWORD or 
                SaveInfo.SAVE_DATA_TYPE_USERNAME,
                fillIds
            ).setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE).build()
        )

        // 3. Query the database for matching account records
        // 3. 查询数据库以获取匹配的账户记录
        val credentials = service.database.accountDao().getCredentialsByPackage(packageName).first()
        // first() takes one snapshot of the Flow and stops collecting, so later database changes
        // do not update this response.
        app.scanner.logDebug("Found ${credentials.size} matching accounts for package: $packageName")

        // 4. For each candidate credential, prepare a dataset
        // 4. 对于每个候选凭据，准备一个数据集
        for (cred in credentials) {
            app.scanner.logDebug("Building dataset for account: ${cred.accountName}")
            val datasetBuilder = Dataset.Builder()
            
            for (field in fields) {
                // Hints are matched exactly; fields with any other hint get no value in the
                // dataset.
                when (field.autofillHint) {
                    "username" -> {
                        datasetBuilder.setValue(
                            field.autofillId,
                            AutofillValue.forText(cred.accountName),
                            CodeBookAutofillService.createRemoteViews(service, cred)
                        )
                    }
                    "password" -> {
                        // A decryption failure only drops the password value, so the dataset can
                        // still offer the username alone.
                        try {
                            val decryptedPassword = service.encryption.decrypt(cred.encryptedPassword)
                            datasetBuilder.setValue(
                                field.autofillId,
                                AutofillValue.forText(decryptedPassword),
                                CodeBookAutofillService.createRemoteViews(service, cred)
                            )

                        } catch (e: Exception) {
                            app.scanner.logErrorWithThrowable("自动填充解密密码失败", e)
                        }
                    }
                }
            }
            
            // There is one dataset per stored entry; with no matching entries the response carries
            // only the SaveInfo. An entry that set no value (its password failed to decrypt on a
            // password-only screen) has no dataset, and the other entries are still offered.
            runCatching { datasetBuilder.build() }.onSuccess { responseBuilder.addDataset(it) }
        }

        // 5. Pass the aggregated response back to the Android Autofill framework
        // 5. 将聚合的响应传回 Android Autofill 框架
        callback.onSuccess(responseBuilder.build())
    } catch (e: Exception) {
        app.scanner.logErrorWithThrowable("Error during fill request", e)
        callback.onFailure(e.message)
    }
}
