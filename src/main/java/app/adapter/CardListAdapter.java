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

/**
 * The constructor chosen fixes viewType (0 bank cards, 1 identities, 2 OTP entries). Every
 * override switches on it, so each holder class and item type must stay paired with its view type.
 */
public final class CardListAdapter extends CodeBookAdapter {

    // 0: bank cards, 1: identities, 2: OTP entries
    public final int viewType;
    /**
     * The four callbacks are stored under one shared type. Each bind path casts rowValueAction back
     * to the handler type its constructor took, so handlers from different constructors must not
     * be mixed.
     */
    public final kotlin.jvm.internal.Lambda copyAction;
    public final kotlin.jvm.internal.Lambda detailOrEditAction;
    public final kotlin.jvm.internal.Lambda editOrDetailAction;
    public final kotlin.jvm.internal.Lambda rowValueAction;

    public CardListAdapter(
            CardListItemAction copyAction,
            CardListItemAction detailAction,
            CardListItemAction editAction,
            CardListItemAction lastFourAction
    ) {
        super(new ItemDiffCallback(2));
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
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                AppUtilsKt.logDebug("创建ViewHolder");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i2 = R.layout.item_bank_card;
                View inflate = from.inflate(i2, viewGroup, false);
                int i3 = R.id.btn_copy;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_copy);
                if (materialButton != null) {
                    i3 = R.id.tv_bank_name;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_bank_name);
                    if (materialTextView != null) {
                        i3 = R.id.tv_card_number;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_card_number);
                        if (materialTextView2 != null) {
                            CardRowBinding cardRowBinding = new CardRowBinding((MaterialCardView) inflate, materialButton, materialTextView, materialTextView2, 0);
                            return new BankCardViewHolder(this, cardRowBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                AppUtilsKt.logDebug("创建ViewHolder");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int i4 = R.layout.item_identity;
                View inflate2 = from2.inflate(i4, viewGroup, false);
                int i5 = R.id.btn_copy;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.btn_copy);
                if (materialButton2 != null) {
                    i5 = R.id.tv_id_number;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_id_number);
                    if (materialTextView3 != null) {
                        i5 = R.id.tv_name;
                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_name);
                        if (materialTextView4 != null) {
                            CardRowAltBinding cardRowAltBinding = new CardRowAltBinding((MaterialCardView) inflate2, materialButton2, materialTextView3, materialTextView4, 1);
                            return new IdentityViewHolder(this, cardRowAltBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
            // Any viewType other than 0 or 1 builds a TOTP row.
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                AppUtilsKt.logDebug("创建ViewHolder");
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                int i6 = R.layout.item_totp;
                View inflate3 = from3.inflate(i6, viewGroup, false);
                int i7 = R.id.btn_copy;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate3, R.id.btn_copy);
                if (materialButton3 != null) {
                    i7 = R.id.tv_account_name;
                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tv_account_name);
                    if (materialTextView5 != null) {
                        i7 = R.id.tv_app_name;
                        MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tv_app_name);
                        if (materialTextView6 != null) {
                            i7 = R.id.tv_totp_code;
                            MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.tv_totp_code);
                            if (materialTextView7 != null) {
                                // A TOTP row needs four child views (copy button, account name,
                                // app name, code), one more than the other two rows.
                                BankCardDaoImpl bankCardDaoImpl = new BankCardDaoImpl((MaterialCardView) inflate3, materialButton3, materialTextView5, materialTextView6, materialTextView7, 3);
                                return new TotpViewHolder(this, bankCardDaoImpl);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i7)));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                BankCardViewHolder bankCardViewHolder = (BankCardViewHolder) holder;
                AppUtilsKt.logDebug("绑定ViewHolder: position=" + i);
                BankCard bankCard = (BankCard) getItem(i);
                Intrinsics.checkNotNull(bankCard);
                CodeHelpers.logDebug("绑定数据: bankName=", bankCard.getBankName());
                CardRowBinding binding = bankCardViewHolder.binding;
                binding.tvBankNameOrKeyInfo.setText(bankCard.getBankName());
                // Only the text rowValueAction returns is shown after three fixed masked groups. If
                // it returns "1234", the row reads "**** **** **** 1234".
                binding.tvCardNumberOrName.setText("**** **** **** " + ((CardListItemAction) bankCardViewHolder.adapter.rowValueAction).invoke(bankCard));
                return;
            case 1:
                IdentityViewHolder identityViewHolder = (IdentityViewHolder) holder;
                AppUtilsKt.logDebug("绑定ViewHolder: position=" + i);
                Identity identity = (Identity) getItem(i);
                Intrinsics.checkNotNull(identity);
                CodeHelpers.logDebug("绑定数据: name=", identity.getName());
                CardRowAltBinding binding2 = identityViewHolder.binding;
                binding2.tvAppNameOrName.setText(identity.getName());
                binding2.tvAccountNameOrIdNumber.setText("**** **** **** " + ((IdentityListItemHandler) identityViewHolder.owner.rowValueAction).invoke(identity));
                // Listeners are attached on every bind so that they capture the identity now at
                // this position. A recycled holder would otherwise act on the item it showed
                // before. Button and card get separate instances, told apart by the last argument.
                binding2.btnCopy.setOnClickListener(new IdentityItemClickListener(identityViewHolder, identityViewHolder.owner, identity, 0));
                binding2.card.setOnClickListener(new IdentityItemClickListener(identityViewHolder, identityViewHolder.owner, identity, 1));
                binding2.card.setOnLongClickListener(new IdentityItemLongClickListener(identityViewHolder, identityViewHolder.owner, identity));
                return;
            default:
                TotpViewHolder totpViewHolder = (TotpViewHolder) holder;
                AppUtilsKt.logDebug("绑定ViewHolder: position=" + i);
                Object item = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                OtpAccount otpAccount = (OtpAccount) item;
                CodeHelpers.logDebug("绑定数据: appName=", otpAccount.getAppName());
                BankCardDaoImpl binding3 = totpViewHolder.binding;
                ((MaterialTextView) binding3.appNameText).setText(otpAccount.getAppName());
                ((MaterialTextView) binding3.accountNameText).setText(otpAccount.getAccountName());
                CardListAdapter cardListAdapter = totpViewHolder.adapter;
                // The string rowValueAction returns for the account is passed to generateOtp with
                // the account's algorithm, digits, period, type and counter. A six-digit result
                // such as 123456 is shown as "123 456".
                String str = (String) ((TotpActionHandler) cardListAdapter.rowValueAction).invoke(otpAccount);
                // Show the code in groups of three digits
                String code = collections.CollectionHelpers.joinToString(kotlin.text.StringsKt.chunked(OtpUtils.generateOtp(str, otpAccount.getAlgorithm(), otpAccount.getDigits(), otpAccount.getPeriod(), otpAccount.getType(), otpAccount.getCounter()), 3), " ", null, null, null, 62);
                ((MaterialTextView) binding3.codeText).setText(code);
                // Holders are reused across positions, so any loop started for an earlier bind is
                // cancelled first. Two loops would otherwise write codes for different accounts
                // into the same row.
                Job job = totpViewHolder.refreshJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Only time-based codes get a refresh job
                if (otpAccount.getType() == OTPTypeEnum.HOTP) {
                    return;
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The new job is kept on the holder so the next bind or the release of the holder
                // can cancel it.
                totpViewHolder.refreshJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodeRefreshLoop(otpAccount, totpViewHolder, cardListAdapter, null));
                return;
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        switch (this.viewType) {
            case 2:
                TotpViewHolder totpViewHolder = (TotpViewHolder) holder;
                Intrinsics.checkNotNullParameter(totpViewHolder, "holder");
                AppUtilsKt.logDebug("清理ViewHolder资源");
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
