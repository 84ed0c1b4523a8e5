package dialog

import app.vault.Tag
import listeners.OtpListener

/** Tells a TagSpinner's listener which tag was chosen (null for "no tag"). */
internal fun OtpListener.onTagSelected(tag: Tag?) {
    invoke(tag)
}
