/*
 * Groups the vault records saved in a backup by kind, with one list for each kind.
 */
package dev.galletix.codebook.model.backup

import com.google.gson.annotations.SerializedName

import app.vault.BankCard
import app.vault.Identity
import app.vault.OtpAccount
import app.vault.PasswordEntry
import app.vault.SshKey
import app.vault.Tag

/**
 * Every field is var, so a list can be replaced after construction; apps holds PasswordEntry
 * values and totps holds OtpAccount values.
 */
data class BackupData(
    @SerializedName("tags")
    var tags: List<Tag>,
    @SerializedName("apps")
    var apps: List<PasswordEntry>,
    @SerializedName("totps")
    var totps: List<OtpAccount>,
    @SerializedName("bankCards")
    var bankCards: List<BankCard>,
    @SerializedName("identities")
    var identities: List<Identity>,
    @SerializedName("sshKeys")
    var sshKeys: List<SshKey>
)
