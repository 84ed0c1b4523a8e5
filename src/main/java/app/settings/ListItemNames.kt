/*
 * Both extensions cast the receiver's value to IdentityViewModel and forward the identity to the
 * view model method of the same name; a value of any other type throws ClassCastException.
 */
package app.settings

import app.account.IdentityViewModel
import app.vault.Identity
import codebook.dao.BankCardDaoImpl

/*
 * View model calls under the names the list rows and detail sheets use. The identity screens reach
 * their view model through its delegate (the fragments' viewModel field).
 */

fun BankCardDaoImpl.decryptIdNumber(identity: Identity): String? = (value as IdentityViewModel).decryptIdNumber(identity)

fun BankCardDaoImpl.idNumberLastFour(identity: Identity): String? = (value as IdentityViewModel).idNumberLastFour(identity)
