/*
 * Acts as the save callback with nine parameters for three edit forms: index 0 handles bank cards,
 * 1 handles identities, and any other value handles SSH keys. A null record means add, so the
 * matching Add coroutine gets the raw form values. A non-null record means update, so the typed
 * copy of that record goes to the Update coroutine. Either way the work runs in the view model's
 * scope, not the fragment's, and the fourth argument changes type with the kind: a card-type
 * string, a birth-date number, or a key-type string.
 */
package app.settings;

import android.os.Parcelable;

import app.account.AddBankCardCoroutine;
import app.account.AddIdentityCoroutine;
import app.account.AddSshKeyCoroutine;
import app.account.BankCardViewModel;
import app.account.UpdateBankCardCoroutine;
import app.account.IdentityViewModel;
import app.account.SshKeyViewModel;
import app.account.UpdateIdentityCoroutine;
import app.account.UpdateSshKeyCoroutine;
import app.parsing.CardTypeParser;
import app.parsing.SexParser;
import app.parsing.SshKeyTypeParser;
import app.scanner.AppUtilsKt;
import app.vault.BankCard;
import app.vault.Identity;
import app.vault.SshKey;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.BuildersKt;
import dev.galletix.codebook.model.enu.CardTypeEnum;
import dev.galletix.codebook.model.enu.SexEnum;
import dev.galletix.codebook.model.enu.SshKeyTypeEnum;
import dev.galletix.codebook.ui.fragment.CardListFragment;
import dev.galletix.codebook.ui.fragment.IdentityListFragment;
import dev.galletix.codebook.ui.fragment.SshKeyListFragment;
import functions.Function9;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SaveRecordLambda extends Lambda implements Function9 {
    /**
     * 0 means bank card, 1 means identity, and every other value means SSH key. The fragment and
     * record must match the chosen kind, or the casts below throw ClassCastException.
     */
    public final int index;
    /**
     * Null means the form creates a new record; otherwise it is the record being edited.
     */
    public final Parcelable record;
    public final Fragment fragment;

    public SaveRecordLambda(Parcelable record, Fragment fragment, int i) {
        // The Lambda superclass is told the function takes nine parameters.
        super(9);
        this.index = i;
        this.record = record;
        this.fragment = fragment;
    }

    @Override
    public final void invoke(String name, String str2, String str3, Object obj, String str4, String str5, String str6, String remark, Long tagId) {
        long tagIdValue;
        switch (this.index) {
            case 0:
                // For cards, obj is the card type name and str3 the cardholder name.
                String cardType = (String)obj;
                tagIdValue = tagId.longValue();
                Intrinsics.checkNotNullParameter(str3, "cardholderName");
                Intrinsics.checkNotNullParameter(cardType, "cardType");
                BankCard existingCard = (BankCard)this.record;
                CardListFragment cardListFragment = (CardListFragment)this.fragment;
                if (existingCard == null) {
                    AppUtilsKt.logDebug("添加银行卡: bankName=".concat(name));
                    BankCardViewModel viewModel = cardListFragment.getViewModel();
                    // The add path passes the card type as a string, while the update path below
                    // parses it into a CardTypeEnum first.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddBankCardCoroutine(viewModel, cardType, name, str2, str3, str4, str5, str6, tagIdValue, remark, null));
                } else {
                    AppUtilsKt.logDebug("更新银行卡: bankName=".concat(name));
                    BankCardViewModel viewModel2 = cardListFragment.getViewModel();
                    CardTypeEnum card = CardTypeParser.parse(cardType);
                    // BankCard.copy builds the updated card from this.record and the edited
                    // values, with the parsed enum in place of the string.
                    BankCard copy = BankCard.copy((BankCard)this.record, name, str2, str3, card, str4, str5, str6, tagIdValue, remark, 0L, 3073);
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBankCardCoroutine(viewModel2, copy, null));
                }
                return;
            case 1:
                // For identities, obj must be a Number holding the birth date; str3 is the gender
                // string and str4 the address.
                long birthDate = ((Number)obj).longValue();
                tagIdValue = tagId.longValue();
                Intrinsics.checkNotNullParameter(str3, "gender");
                Intrinsics.checkNotNullParameter(str4, "address");
                Identity identity = (Identity)this.record;
                IdentityListFragment identityListFragment = (IdentityListFragment)this.fragment;
                if (identity == null) {
                    AppUtilsKt.logDebug("添加身份证: name=".concat(name));
                    IdentityViewModel viewModel3 = identityListFragment.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddIdentityCoroutine(viewModel3, str3, name, str2, birthDate, str4, str5, str6, tagIdValue, remark, null));
                } else {
                    AppUtilsKt.logDebug("更新身份证: name=".concat(name));
                    IdentityViewModel viewModel4 = identityListFragment.getViewModel();
                    // The gender string is parsed to SexEnum only for updates; adds pass the
                    // string through.
                    SexEnum sexEnum = SexParser.parse(str3);
                    Identity updated = Identity.copy((Identity)this.record, name, str2, sexEnum, birthDate, str4, str5, str6, tagIdValue, remark, 0L, 3073);
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateIdentityCoroutine(viewModel4, updated, null));
                }
                return;
            // Any index other than 0 or 1 lands here, so obj must be the key type name and str3
            // the public key.
            default:
                String keyTypeName = (String)obj;
                long keyTagId = tagId.longValue();
                Intrinsics.checkNotNullParameter(str3, "publicKey");
                Intrinsics.checkNotNullParameter(keyTypeName, "keyType");
                SshKey sshKey = (SshKey)this.record;
                SshKeyListFragment sshKeyListFragment = (SshKeyListFragment)this.fragment;
                if (sshKey == null) {
                    AppUtilsKt.logDebug("添加SSH密钥: name=".concat(name));
                    SshKeyViewModel viewModel5 = sshKeyListFragment.getViewModel();
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSshKeyCoroutine(viewModel5, keyTypeName, name, str2, str3, str4, str5, str6, keyTagId, remark, null));
                } else {
                    AppUtilsKt.logDebug("更新SSH密钥: name=".concat(name));
                    SshKeyViewModel viewModel6 = sshKeyListFragment.getViewModel();
                    // The key type name is parsed only on update, as in the other two kinds.
                    SshKeyTypeEnum keyType = SshKeyTypeParser.parse(keyTypeName);
                    SshKey updated2 = SshKey.copy((SshKey)this.record, name, str2, str3, keyType, str4, str5, str6, keyTagId, remark, 0L, 3073);
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSshKeyCoroutine(viewModel6, updated2, null));
                }
                return;
        }
    }
}
