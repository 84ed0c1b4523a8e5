package dialog

import app.binding.ModeSwitchBinding

/*
 * The bank card dialog's credit-only fields (dialog_bank_card_edit, ModeSwitchBinding variant 0):
 * the CVV and the expiry date inputs, shown only for a credit card.
 */
internal val ModeSwitchBinding.layoutCreditCard get() = auxView
internal val ModeSwitchBinding.layoutBillDay get() = secondaryView
