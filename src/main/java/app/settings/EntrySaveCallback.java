/*
 * Saves edits from three entry detail dialogs (bank card, identity and SSH key) through one submit
 * callback that branches on kind. Each branch casts the generic arguments to its entry's types and
 * requires the fragment's loaded entity. It then builds an updated copy, launches the matching
 * update coroutine in the view model scope and dismisses the dialog. The fourth argument changes
 * meaning by kind: a card type string, a birth date number or a key type string.
 */
package app.settings;

import androidx.fragment.app.DialogFragment;

import app.account.BankCardViewModel;
import app.account.IdentityViewModel;
import app.account.SshKeyViewModel;
import app.account.UpdateBankCardCoroutine;
import app.account.UpdateIdentityCoroutine;
import app.account.UpdateSshKeyCoroutine;
import app.parsing.CardTypeParser;
import app.parsing.SexParser;
import app.parsing.SshKeyTypeParser;
import app.ui.EntrySubmitter;
import app.vault.BankCard;
import app.vault.Identity;
import app.vault.SshKey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EntrySaveCallback extends kotlin.jvm.internal.Lambda implements EntrySubmitter {
    /**
     * 0 selects bank card, 1 identity and any other value SSH key; owner must be the matching
     * detail fragment or the cast below fails.
     */
    public final int kind;
    public final DialogFragment owner;

    public EntrySaveCallback(DialogFragment owner, int kind) {
        // Arity 9 matches the nine parameters of saveEntry.
        super(9);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void saveEntry(String name, String second, String third, Object fourth, String fifth, String sixth, String seventh, String remark, Long tagId) {
        switch (this.kind) {
            case 0:
                String cardType = (String) fourth;
                // tagId is unboxed here, so a null tag throws NullPointerException before anything
                // is saved.
                long cardTagId = tagId.longValue();
                Intrinsics.checkNotNullParameter(third, "cardholderName");
                Intrinsics.checkNotNullParameter(cardType, "cardType");
                BankCardDetailFragment bankCardDetailFragment = (BankCardDetailFragment) this.owner;
                BankCardViewModel bankCardViewModel = bankCardDetailFragment.getBankCardViewModel();
                BankCard bankCard = bankCardDetailFragment.bankCard;
                // The card must be loaded before the dialog submits; otherwise an
                // uninitialized-property exception is thrown and nothing is saved or dismissed.
                if (bankCard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankCard");
                    throw null;
                }
                // copy builds a new card from the existing one, and the fragment's bankCard
                // field is not replaced here. The trailing 0L and 3073 are the same in all three
                // branches.
                BankCard updatedCard = BankCard.copy(bankCard, name, second, third, CardTypeParser.parse(cardType), fifth, sixth, seventh, cardTagId, remark, 0L, 3073);
                // The update is launched, not awaited, so the dismiss below runs before the save
                // finishes.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bankCardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new UpdateBankCardCoroutine(bankCardViewModel, updatedCard, null));
                bankCardDetailFragment.dismiss();
                break;
            case 1:
                // For identities the fourth value is a Number holding the birth date as a long; a
                // non-number throws ClassCastException.
                long birthDate = ((Number) fourth).longValue();
                long identityTagId = tagId.longValue();
                // Here third carries the gender text, which SexParser turns into the stored value.
                Intrinsics.checkNotNullParameter(third, "gender");
                Intrinsics.checkNotNullParameter(fifth, "address");
                IdentityDetailFragment identityDetailFragment = (IdentityDetailFragment) this.owner;
                IdentityViewModel identityViewModel = identityDetailFragment.getIdentityViewModel();
                Identity identity = identityDetailFragment.identity;
                if (identity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("identity");
                    throw null;
                }
                // Same copy pattern as the card branch, with the parsed gender and the birth date
                // in the third and fourth slots.
                Identity updatedIdentity = Identity.copy(identity, name, second, SexParser.parse(third), birthDate, fifth, sixth, seventh, identityTagId, remark, 0L, 3073);
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(identityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new UpdateIdentityCoroutine(identityViewModel, updatedIdentity, null));
                identityDetailFragment.dismiss();
                break;
            default:
                // Any kind other than 0 or 1 lands here, with third as the public key and fourth
                // as the key type text.
                String keyType = (String) fourth;
                long sshKeyTagId = tagId.longValue();
                Intrinsics.checkNotNullParameter(third, "publicKey");
                Intrinsics.checkNotNullParameter(keyType, "keyType");
                SshKeyDetailFragment sshKeyDetailFragment = (SshKeyDetailFragment) this.owner;
                SshKeyViewModel sshKeyViewModel = sshKeyDetailFragment.getSshKeyViewModel();
                SshKey sshKey = sshKeyDetailFragment.sshKey;
                if (sshKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sshKey");
                    throw null;
                }
                // SshKeyTypeParser turns the key type text into the stored type before the copy is
                // built.
                SshKey updatedSshKey = SshKey.copy(sshKey, name, second, third, SshKeyTypeParser.parse(keyType), fifth, sixth, seventh, sshKeyTagId, remark, 0L, 3073);
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(sshKeyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new UpdateSshKeyCoroutine(sshKeyViewModel, updatedSshKey, null));
                // The dialog closes without waiting for the update coroutine, as in the other two
                // branches.
                sshKeyDetailFragment.dismiss();
                break;
        }
    }
}
