/*
 * Describes a backup: its text, when it was made, which app build made it and how it was started.
 */
package dev.galletix.codebook.model.backup

import com.google.gson.annotations.SerializedName

import dev.galletix.codebook.model.enu.BackupType

/**
 * Each field has a default; timeStamp takes the current epoch milliseconds when the object is
 * built, and backupType falls back to MANUAL.
 */
data class BackupMeta(
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("timeStamp")
    val timeStamp: Long = System.currentTimeMillis(),
    @SerializedName("appVersion")
    val appVersion: Int = 246,
    @SerializedName("appVersionName")
    val appVersionName: String = "1.0.1.r246.41329c9",
    @SerializedName("backupType")
    val backupType: BackupType = BackupType.MANUAL
)
