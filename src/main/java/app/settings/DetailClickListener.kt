package app.settings

/** The TOTP detail sheet's name for TotpClickListener (0 close, 1 copy URL, 2 open URL, 3 copy remark). */
typealias DetailClickListener = TotpClickListener
