/*
 * Carries a backup's username and password autofill strings as two sets under their own JSON keys.
 */
package dev.galletix.codebook.model.backup

import com.google.gson.annotations.SerializedName

data class BackupAutoFill(
    @SerializedName("usernameAutoFill")
    val username: Set<String>,
    @SerializedName("passwordAutoFill")
    val password: Set<String>
)
