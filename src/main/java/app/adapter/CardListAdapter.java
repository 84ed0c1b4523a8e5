/*
 * Binds one RecyclerView list of bank cards, identities or OTP accounts, chosen once by the
 * constructor used, on top of the shared CodeBookAdapter base. Each constructor records a fixed
 * viewType and passes its own ItemDiffCallback constant. onCreateViewHolder, onBindViewHolder and
 * onViewRecycled all switch on that viewType. Rows are inflated from a layout for each kind, and
 * their child views are looked up by id before the view holder is built. OTP rows compute their
 * code from the account's fields and start a CodeRefreshLoop coroutine held on the holder, which
 * is cancelled on rebind and on recycle.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.OTPTypeEnum;

import androidx.viewbinding.ViewBindings;

import common.CodeHelpers;

import app.scanner.AppUtilsKt;

import codebook.dao.BankCardDaoImpl;

import app.vault.BankCard;
import app.vault.Identity;
import app.vault.OtpAccount;

import app.binding.CardRowAltBinding;
import app.binding.CardRowBinding;

import app.settings.CardListItemAction;
import app.settings.IdentityListItemHandler;
import app.settings.TotpActionHandler;

import app.backup.OtpUtils;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import listing.CodeBookAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CardListAdapter extends CodeBookAdapter {

    // 0: bank cards, 1: identities, 2: OTP entries
    public final int viewType;
    /**
     * The four callbacks are stored under one shared type. Each bind path casts rowValueAction back
     * to the handler type its constructor took, so handlers from different constructors must not
     * be mixed.
     */
    public final kotlin.jvm.internal.Lambda copyAction;
    /**
     * detailOrEditAction and editOrDetailAction swap meaning by constructor: the card and identity
     * constructors store detail then edit, while the OTP constructor stores edit then detail.
     */
    public final kotlin.jvm.internal.Lambda detailOrEditAction;
    public final kotlin.jvm.internal.Lambda editOrDetailAction;
    /**
     * Supplies the text for each row: the digits after the mask for cards and identities, and the
     * secret for OTP rows.
     */
    public final kotlin.jvm.internal.Lambda rowValueAction;

    public CardListAdapter(
            CardListItemAction copyAction,
            CardListItemAction detailAction,
            CardListItemAction editAction,
            CardListItemAction lastFourAction
    ) {
        // Each constructor passes a different constant to ItemDiffCallback, so the diffing is set
        // up together with viewType.
        super(new ItemDiffCallback(2));
        // viewType is set here and never changes, so each holder this adapter creates and binds
        // belongs to the matching holder class.
        this.viewType = 0;
        this.copyAction = copyAction;
        this.detailOrEditAction = detailAction;
        this.editOrDetailAction = editAction;
        this.rowValueAction = lastFourAction;
    }

    public CardListAdapter(
            IdentityListItemHandler copyAction,
            IdentityListItemHandler detailAction,
            IdentityListItemHandler editAction,
            IdentityListItemHandler lastFourAction
    ) {
        super(new ItemDiffCallback(4));
        this.viewType = 1;
        this.copyAction = copyAction;
        this.detailOrEditAction = detailAction;
        this.editOrDetailAction = editAction;
        this.rowValueAction = lastFourAction;
    }

    public CardListAdapter(
            TotpActionHandler copyAction,
            TotpActionHandler editAction,
            TotpActionHandler detailAction,
            TotpActionHandler secretAction
    ) {
        super(new ItemDiffCallback(8));
        this.viewType = 2;
        this.copyAction = copyAction;
        this.detailOrEditAction = editAction;
        this.editOrDetailAction = detailAction;
        this.rowValueAction = secretAction;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Each case inflates its layout without attaching it to parent, as RecyclerView expects,
        // then checks each required child in turn.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                AppUtilsKt.logDebug("创建ViewHolder");
                LayoutInflater bankCardInflater = LayoutInflater.from(parent.getContext());
                int bankCardLayout = R.layout.item_bank_card;
                View bankCardRoot = bankCardInflater.inflate(bankCardLayout, parent, false);
                // bankCardViewId follows the lookup in progress, so the exception below names the
                // first missing view.
                int bankCardViewId = R.id.btn_copy;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(bankCardRoot, R.id.btn_copy);
                if (materialButton != null) {
                    bankCardViewId = R.id.tv_bank_name;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(bankCardRoot, R.id.tv_bank_name);
                    if (materialTextView != null) {
                        bankCardViewId = R.id.tv_card_number;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(bankCardRoot, R.id.tv_card_number);
                        if (materialTextView2 != null) {
                            CardRowBinding cardRowBinding = new CardRowBinding((MaterialCardView) bankCardRoot, materialButton, materialTextView, materialTextView2, 0);
                            return new BankCardViewHolder(this, cardRowBinding);
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if the button is found
                // but the bank name view is not, the message names tv_bank_name.
                throw new NullPointerException("Missing required view with ID: ".concat(bankCardRoot.getResources().getResourceName(bankCardViewId)));
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                AppUtilsKt.logDebug("创建ViewHolder");
                LayoutInflater identityInflater = LayoutInflater.from(parent.getContext());
                int identityLayout = R.layout.item_identity;
                View identityRoot = identityInflater.inflate(identityLayout, parent, false);
                int identityViewId = R.id.btn_copy;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(identityRoot, R.id.btn_copy);
                if (materialButton2 != null) {
                    identityViewId = R.id.tv_id_number;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(identityRoot, R.id.tv_id_number);
                    if (materialTextView3 != null) {
                        identityViewId = R.id.tv_name;
                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(identityRoot, R.id.tv_name);
                        if (materialTextView4 != null) {
                            CardRowAltBinding cardRowAltBinding = new CardRowAltBinding((MaterialCardView) identityRoot, materialButton2, materialTextView3, materialTextView4, 1);
                            return new IdentityViewHolder(this, cardRowAltBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(identityRoot.getResources().getResourceName(identityViewId)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                AppUtilsKt.logDebug("创建ViewHolder");
                LayoutInflater totpInflater = LayoutInflater.from(parent.getContext());
                int totpLayout = R.layout.item_totp;
                View totpRoot = totpInflater.inflate(totpLayout, parent, false);
                int totpViewId = R.id.btn_copy;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(totpRoot, R.id.btn_copy);
                if (materialButton3 != null) {
                    totpViewId = R.id.tv_account_name;
                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(totpRoot, R.id.tv_account_name);
                    if (materialTextView5 != null) {
                        totpViewId = R.id.tv_app_name;
                        MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(totpRoot, R.id.tv_app_name);
                        if (materialTextView6 != null) {
                            totpViewId = R.id.tv_totp_code;
                            // OTP rows need four child views, one more than the other kinds, for
                            // the code text.
                            MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(totpRoot, R.id.tv_totp_code);
                            if (materialTextView7 != null) {
                                // The OTP row's views are held in a BankCardDaoImpl instance and
                                // read back at bind time through its appNameText, accountNameText
                                // and codeText fields.
                                BankCardDaoImpl totpRowBinding = new BankCardDaoImpl((MaterialCardView) totpRoot, materialButton3, materialTextView5, materialTextView6, materialTextView7, 3);
                                return new TotpViewHolder(this, totpRowBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(totpRoot.getResources().getResourceName(totpViewId)));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                // Binding casts holder to the class that onCreateViewHolder built for the same
                // viewType, so the two switches must stay in step.
                BankCardViewHolder bankCardViewHolder = (BankCardViewHolder) holder;
                AppUtilsKt.logDebug("绑定ViewHolder: position=" + i);
                BankCard bankCard = (BankCard) getItem(i);
                // A null item at this position fails here instead of showing an empty row.
                Intrinsics.checkNotNull(bankCard);
                CodeHelpers.logDebug("绑定数据: bankName=", bankCard.getBankName());
                CardRowBinding bankCardBinding = bankCardViewHolder.binding;
                bankCardBinding.tvBankNameOrKeyInfo.setText(bankCard.getBankName());
                // Only the text rowValueAction returns is shown after three fixed masked groups. If
                // it returns "1234", the row reads "**** **** **** 1234".
                bankCardBinding.tvCardNumberOrName.setText("**** **** **** " + ((CardListItemAction) bankCardViewHolder.adapter.rowValueAction).invoke(bankCard));
                return;
            case 1:
                IdentityViewHolder identityViewHolder = (IdentityViewHolder) holder;
                AppUtilsKt.logDebug("绑定ViewHolder: position=" + i);
                Identity identity = (Identity) getItem(i);
                Intrinsics.checkNotNull(identity);
                CodeHelpers.logDebug("绑定数据: name=", identity.getName());
                CardRowAltBinding identityBinding = identityViewHolder.binding;
                identityBinding.tvAppNameOrName.setText(identity.getName());
                identityBinding.tvAccountNameOrIdNumber.setText("**** **** **** " + ((IdentityListItemHandler) identityViewHolder.owner.rowValueAction).invoke(identity));
                // The copy button and the card share one listener class, and the last argument
                // selects the action: 0 for the button, 1 for the card.
                identityBinding.btnCopy.setOnClickListener(new IdentityItemClickListener(identityViewHolder, identityViewHolder.owner, identity, 0));
                identityBinding.card.setOnClickListener(new IdentityItemClickListener(identityViewHolder, identityViewHolder.owner, identity, 1));
                // Listeners are replaced on every bind, so a recycled row acts on the identity it
                // now shows.
                identityBinding.card.setOnLongClickListener(new IdentityItemLongClickListener(identityViewHolder, identityViewHolder.owner, identity));
                return;
            default:
                TotpViewHolder totpViewHolder = (TotpViewHolder) holder;
                AppUtilsKt.logDebug("绑定ViewHolder: position=" + i);
                Object item = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                OtpAccount otpAccount = (OtpAccount) item;
                CodeHelpers.logDebug("绑定数据: appName=", otpAccount.getAppName());
                BankCardDaoImpl totpBinding = totpViewHolder.binding;
                ((MaterialTextView) totpBinding.appNameText).setText(otpAccount.getAppName());
                ((MaterialTextView) totpBinding.accountNameText).setText(otpAccount.getAccountName());
                // A code whose length is not a multiple of three ends with a shorter group: eight
                // digits 12345678 are shown as "123 456 78".
                CardListAdapter cardListAdapter = totpViewHolder.adapter;
                // The string rowValueAction returns for the account is passed to generateOtp with
                // the account's algorithm, digits, period, type and counter. A six-digit result
                // such as 123456 is shown as "123 456".
                String secret = (String) ((TotpActionHandler) cardListAdapter.rowValueAction).invoke(otpAccount);
                // Show the code in groups of three digits
                String code = collections.CollectionHelpers.joinToString(kotlin.text.StringsKt.chunked(OtpUtils.generateOtp(secret, otpAccount.getAlgorithm(), otpAccount.getDigits(), otpAccount.getPeriod(), otpAccount.getType(), otpAccount.getCounter()), 3), " ", null, null, null, 62);
                ((MaterialTextView) totpBinding.codeText).setText(code);
                // Any job from the previous bind is cancelled first, so a reused holder does not
                // keep refreshing for an account it no longer shows.
                Job job = totpViewHolder.refreshJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Only time-based codes get a refresh job
                if (otpAccount.getType() == OTPTypeEnum.HOTP) {
                    return;
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The coroutine runs in a new Main-dispatcher scope that is not tied to any
                // lifecycle and receives the account, the holder and this adapter. Its Job is
                // stored on the holder and is stopped by the cancels here and in onViewRecycled.
                totpViewHolder.refreshJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodeRefreshLoop(otpAccount, totpViewHolder, cardListAdapter, null));
                return;
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Only OTP holders own a job; the other kinds need no cleanup when recycled.
        switch (this.viewType) {
            case 2:
                TotpViewHolder totpViewHolder = (TotpViewHolder) holder;
                Intrinsics.checkNotNullParameter(totpViewHolder, "holder");
                AppUtilsKt.logDebug("清理ViewHolder资源");
                // A holder that was never given a refresh job has null here. Cancelling a job that
                // has already finished or been cancelled has no effect.
                Job job = totpViewHolder.refreshJob;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
