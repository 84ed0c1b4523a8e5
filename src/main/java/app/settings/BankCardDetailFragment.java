/*
 * Shows one bank card in a dialog, read from the "bank_card" argument, with the number masked to
 * its last four digits and the CVV shown as "***". onCreate applies the dialog style. onCreateView
 * resolves each required view into a binding or throws. onViewCreated fills those views from the
 * card and attaches CardDetailClickListener instances told apart by an integer index. The binding
 * exists only between onCreateView and onDestroyView. The bank-card view model is built from the
 * host activity's store, so it is shared with anything else scoped to that activity.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.account.BankCardViewModel;
import app.binding.BankCardOrSshKeyBinding;
import app.menu.action.MenuActionHandler;
import app.scanner.AppUtilsKt;
import app.vault.BankCard;
import androidx.fragment.app.DialogFragment;
import codebook.dao.BankCardDaoImpl;
import kotlinx.coroutines.BuildersKt;
import dialog.DialogActionListener;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.CardTypeEnum;
import app.util.DetailSheetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import text.StringHelpers;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The lifecycle callbacks must run in framework order: setStyle in onCreate comes before the
 * dialog exists, and onViewCreated reads the binding that onCreateView built.
 */
public final class BankCardDetailFragment extends DialogFragment {
    // Producers are passed as store, factory, extras
    public final BankCardDaoImpl viewModel = new codebook.dao.BankCardDaoImpl(
            Reflection.getOrCreateKotlinClass(BankCardViewModel.class),
            new ViewModelProviderLambda(this, 0),
            new ViewModelProviderLambda(this, 2),
            new ViewModelProviderLambda(this, 1));

    /**
     * Non-null only from the end of onCreateView until onDestroyView; each use re-reads it and
     * checks it with checkNotNull, so a read outside that window fails at once.
     */
    public BankCardOrSshKeyBinding binding;
    /**
     * Assigned in onViewCreated from the arguments. Each read there is guarded by a null check
     * that throws UninitializedPropertyAccessException, so a read before assignment fails loudly
     * instead of returning null.
     */
    public BankCard bankCard;
    /**
     * Both flags start false, matching the masked CVV and card number that onViewCreated first
     * puts on screen.
     */
    public boolean cvvShown = false;
    public boolean cardNumberShown = false;
    /**
     * Both start null; onViewCreated never fills them and puts masks in the views instead.
     */
    public String cvv;
    public String cardNumber;

    public BankCardDetailFragment() {
    }

    /**
     * Each required view is checked in a fixed order, and the first one missing stops the lookup.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_bank_card_detail, container, false);
        // i always holds the id being looked up, so the final throw can name the missing view. If
        // tv_cvv is absent, every earlier lookup succeeds, i ends as R.id.tv_cvv, and the message
        // names that resource.
        int i = R.id.btn_copy_card_number;
        MaterialButton copyCardNumberButton =(MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_copy_card_number);
        if (copyCardNumberButton != null) {
            i = R.id.btn_copy_remark;
            MaterialButton copyRemarkButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_copy_remark);
            if (copyRemarkButton != null) {
                i = R.id.btn_delete;
                MaterialButton deleteCardButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_delete);
                if (deleteCardButton != null) {
                    i = R.id.btn_toggle_cvv;
                    MaterialButton toggleCvvButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_toggle_cvv);
                    if (toggleCvvButton != null) {
                        i = R.id.card_cvv;
                        MaterialCardView cardCvv = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_cvv);
                        if (cardCvv != null) {
                            i = R.id.card_other_info;
                            // card_other_info and iv_bank_icon must exist in the layout, or the
                            // throw below fires, but neither is passed to the binding.
                            MaterialCardView cardOtherInfo = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_other_info);
                            if (cardOtherInfo != null) {
                                i = R.id.iv_bank_icon;
                                ImageView ivBankIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_bank_icon);
                                if (ivBankIcon != null) {
                                    i = R.id.layout_remark;
                                    LinearLayout remarkContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_remark);
                                    if (remarkContainer != null) {
                                        i = R.id.layout_tag;
                                        LinearLayout tagRow = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_tag);
                                        if (tagRow != null) {
                                            i = R.id.tv_bank_name;
                                            TextView bankNameText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_bank_name);
                                            if (bankNameText != null) {
                                                i = R.id.tv_card_number;
                                                TextView cardNumberText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_card_number);
                                                if (cardNumberText != null) {
                                                    i = R.id.tv_card_type;
                                                    TextView cardTypeText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_card_type);
                                                    if (cardTypeText != null) {
                                                        i = R.id.tv_cardholder_name;
                                                        TextView cardholderNameText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cardholder_name);
                                                        if (cardholderNameText != null) {
                                                            i = R.id.tv_cvv;
                                                            TextView cvvText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cvv);
                                                            if (cvvText != null) {
                                                                i = R.id.tv_expiry_date;
                                                                TextView expiryDateText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_expiry_date);
                                                                if (expiryDateText != null) {
                                                                    i = R.id.tv_phone_number;
                                                                    TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_phone_number);
                                                                    if (phoneNumberText != null) {
                                                                        i = R.id.tv_remark;
                                                                        TextView remarkText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_remark);
                                                                        if (remarkText != null) {
                                                                            i = R.id.tv_tag_name;
                                                                            TextView tagNameText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_tag_name);
                                                                            if (tagNameText != null) {
                                                                                // The layout's root must be a CoordinatorLayout, or
                                                                                // this cast throws ClassCastException.
                                                                                CoordinatorLayout root2 = (CoordinatorLayout) root;
                                                                                // The binding's fields carry generic names.
                                                                                // onViewCreated's writes show the mapping:
                                                                                // headerView gets the bank name, bodyView the card
                                                                                // number, footerView the type, and dividerView the
                                                                                // expiry date.
                                                                                binding = new BankCardOrSshKeyBinding(root2, copyCardNumberButton, copyRemarkButton, deleteCardButton, toggleCvvButton, cardCvv, remarkContainer, tagRow, bankNameText, cardNumberText, cardTypeText, cardholderNameText, cvvText, expiryDateText, phoneNumberText, remarkText, tagNameText);
                                                                                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                                                                                return root2;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message ends with the
        // resource name for the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style when it builds the dialog, so setStyle has to happen
        // here, before that point.
        onLoadData();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the destroyed view tree is not held after the view is gone.
        // CardTagLoader keeps the instance it was given, not this field.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Precondition: the fragment was created with arguments holding a non-null BankCard under
        // "bank_card". getArguments() returning null fails here, and a missing entry fails the
        // check just below.
        Parcelable parcelable = getArguments().getParcelable("bank_card");
        Intrinsics.checkNotNull(parcelable);
        this.bankCard = (BankCard)parcelable;
        BankCardOrSshKeyBinding cardBinding = this.binding;
        Intrinsics.checkNotNull(cardBinding);
        String string = getString(R.string.bank_card_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        MaterialToolbar materialToolbar = DetailSheetsKt.setupToolbar(this, cardBinding, string);
        // Toolbar navigation uses listener index 2, and the detail menu is handled by
        // MenuActionHandler with code 8.
        materialToolbar.setNavigationOnClickListener(new CardDetailClickListener(this, 2));
        materialToolbar.inflateMenu(R.menu.menu_detail);
        materialToolbar.setOnMenuItemClickListener(new MenuActionHandler(8, this));
        AppUtilsKt.logDebug("设置银行卡基本信息");
        BankCardOrSshKeyBinding cardBinding2 = this.binding;
        Intrinsics.checkNotNull(cardBinding2);
        BankCard bankCard = this.bankCard;
        if (bankCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        String bankName = bankCard.getBankName();
        TextView bankNameText = cardBinding2.headerView;
        bankNameText.setText(bankName);
        BankCard bankCard2 = this.bankCard;
        if (bankCard2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        // The card type enum supplies the shown text through getDesc.
        String desc = bankCard2.getCardType().getDesc();
        TextView cardTypeText = cardBinding2.footerView;
        cardTypeText.setText(desc);
        // The first call builds the shared view model through the activity-based producers; later
        // calls reuse it.
        BankCardViewModel cardViewModel = getViewModel();
        BankCard numberCard = this.bankCard;
        if (numberCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        // Only the cardNumberLastFour result follows the fixed prefix. If it returns "4821", the view
        // shows "**** **** **** 4821".
        String maskedNumber = "**** **** **** ".concat(cardViewModel.cardNumberLastFour(numberCard));
        TextView cardNumberText = cardBinding2.bodyView;
        cardNumberText.setText(maskedNumber);
        BankCard bankCard3 = this.bankCard;
        if (bankCard3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        // A tag id of 0 means no tag, so the tag row is hidden. Any other id starts
        // CardTagLoader against the view lifecycle owner, and the loader captures this binding
        // instance.
        if (bankCard3.getTagId() != 0) {
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardTagLoader(this, cardBinding2, null));
        } else {
            cardBinding2.actionRow.setVisibility(View.GONE);
        }
        // Tapping the number text uses index 4, while the copy-number button uses index 5.
        cardNumberText.setOnClickListener(new CardDetailClickListener(this, 4));
        CardDetailClickListener cardDetailClickListener = new CardDetailClickListener(this, 5);
        cardBinding2.firstButton.setOnClickListener(cardDetailClickListener);
        AppUtilsKt.logDebug("设置安全信息");
        BankCardOrSshKeyBinding cardBinding6 = this.binding;
        Intrinsics.checkNotNull(cardBinding6);
        BankCard bankCard4 = this.bankCard;
        if (bankCard4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        String cardholderName = bankCard4.getCardholderName();
        TextView cardholderNameText = cardBinding6.infoView;
        cardholderNameText.setText(cardholderName);
        BankCard bankCard5 = this.bankCard;
        if (bankCard5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        String phoneNumber = bankCard5.getPhoneNumber();
        TextView phoneNumberText = (TextView)cardBinding6.auxView;
        phoneNumberText.setText(phoneNumber);
        BankCard bankCard6 = this.bankCard;
        if (bankCard6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        String expiryDate = bankCard6.getExpiryDate();
        // A card with no expiry shows the "not set" string instead. A null getExpiryDate yields
        // R.string.not_set_codebook, and any other value is shown as it is.
        if (expiryDate == null) {
            expiryDate = getString(R.string.not_set_codebook);
        }
        TextView expiryDateText = (TextView)cardBinding6.dividerView;
        expiryDateText.setText(expiryDate);
        TextView cvvText = cardBinding6.labelView;
        // The CVV view always starts with "***"; the card's CVV is not written here.
        cvvText.setText("***");
        BankCard bankCard7 = this.bankCard;
        if (bankCard7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        // Debit cards hide the whole CVV panel, and every other card type shows it. For example,
        // DEBIT_CARD gives View.GONE.
        int cvvVisibility = bankCard7.getCardType() == CardTypeEnum.DEBIT_CARD ? View.GONE : View.VISIBLE;
        MaterialCardView cvvCard = (MaterialCardView)cardBinding6.panelView;
        cvvCard.setVisibility(cvvVisibility);
        // The CVV toggle button uses index 1.
        CardDetailClickListener cardDetailClickListener2 = new CardDetailClickListener(this, 1);
        MaterialButton toggleCvvButton = (MaterialButton)cardBinding6.captionView;
        toggleCvvButton.setOnClickListener(cardDetailClickListener2);
        AppUtilsKt.logDebug("设置按钮点击事件");
        BankCardOrSshKeyBinding cardBinding7 = this.binding;
        Intrinsics.checkNotNull(cardBinding7);
        // The delete button uses index 3.
        CardDetailClickListener cardDetailClickListener3 = new CardDetailClickListener(this, 3);
        MaterialButton deleteButton = cardBinding7.thirdButton;
        deleteButton.setOnClickListener(cardDetailClickListener3);
        AppUtilsKt.logDebug("设置备注信息");
        BankCardOrSshKeyBinding cardBinding8 = this.binding;
        Intrinsics.checkNotNull(cardBinding8);
        BankCard bankCard8 = this.bankCard;
        if (bankCard8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankCard");
            throw null;
        }
        String remark = bankCard8.getRemark();
        View remarkLayout = cardBinding8.rootLayout;
        // A null remark, or one StringHelpers.isEmpty accepts, hides the remark container; any
        // other remark shows it with its text.
        if (remark == null || StringHelpers.isEmpty(remark)) {
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkLayout.setVisibility(View.VISIBLE);
            BankCard bankCard9 = this.bankCard;
            if (bankCard9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bankCard");
                throw null;
            }
            String remark2 = bankCard9.getRemark();
            ((TextView)cardBinding8.secondaryView).setText(remark2);
        }
        // The copy-remark button gets index 0 whether or not the remark container is visible.
        CardDetailClickListener cardDetailClickListener4 = new CardDetailClickListener(this, 0);
        cardBinding8.secondButton.setOnClickListener(cardDetailClickListener4);
    }

    /**
     * getValue resolves the lazy holder; the first call needs an attached activity, because the
     * producers call requireActivity.
     */
    public final BankCardViewModel getViewModel() {
        return (BankCardViewModel)this.viewModel.getValue();
    }

    /**
     * Cancel closes the dialog with no listener. Delete runs DialogActionListener with code 6 for
     * this fragment. requireContext throws if the fragment is detached.
     */
    public final void showDeleteDialog() {
        AppUtilsKt.logDebug("显示删除确认对话框");
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        materialAlertDialogBuilder.setTitle(R.string.delete_confirm_title);
        materialAlertDialogBuilder.setMessage(R.string.delete_confirm_message);
        materialAlertDialogBuilder.setNegativeButton(R.string.cancel, null);
        materialAlertDialogBuilder.setPositiveButton(R.string.delete, new DialogActionListener(6, this));
        materialAlertDialogBuilder.show();
    }

    /** The sheet takes the app's theme and fills the window. */
    public final void onLoadData() {
        // STYLE_NORMAL keeps the dialog's standard frame while the app theme supplies colours and
        // window attributes.
        setStyle(STYLE_NORMAL, R.style.Theme_CodeBook);
    }

    /** The edit callback's name for getViewModel. */
    public final BankCardViewModel getBankCardViewModel() {
        return getViewModel();
    }
}
