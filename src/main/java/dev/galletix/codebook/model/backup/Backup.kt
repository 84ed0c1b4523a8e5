/*
 * Defines the top-level backup record, nesting metadata, vault data and autofill sets.
 */
package dev.galletix.codebook.model.backup

import com.google.gson.annotations.SerializedName

/**
 * The autoFill property is stored under the lowercase JSON key autofill.
 */
data class Backup(
    @SerializedName("version")
    val version: Int,
    @SerializedName("meta")
    val meta: BackupMeta,
    @SerializedName("data")
    val data: BackupData,
    @SerializedName("autofill")
    val autoFill: BackupAutoFill
)
