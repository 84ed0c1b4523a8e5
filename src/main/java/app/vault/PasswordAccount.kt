package app.vault

/** The name the backup code gives an app password entry. */
typealias PasswordAccount = PasswordEntry
