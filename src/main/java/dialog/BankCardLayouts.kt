package dialog

import app.binding.BankCardOrSshKeyBinding

/*
 * The bank card dialog's credit-only fields (dialog_bank_card_edit, BankCardOrSshKeyBinding variant 0):
 * the CVV and the expiry date inputs, shown only for a credit card.
 */
internal val BankCardOrSshKeyBinding.layoutCreditCard get() = auxView
internal val BankCardOrSshKeyBinding.layoutBillDay get() = secondaryView
