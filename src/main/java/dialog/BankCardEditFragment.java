/*
 * Builds the add/edit dialog for a bank card. onCreateView inflates the layout and packs the
 * required child views into a BankCardOrSshKeyBinding. onViewCreated then fills that binding with
 * the card-type choices, the title and, when card is set, the stored values, and wires the field
 * watchers and click listeners. onDestroyView drops the binding. Each step in onViewCreated
 * re-reads binding and asserts it is non-null, so these calls must run in that lifecycle order.
 * Every listener object is handed this fragment.
 */
package dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import app.binding.BankCardOrSshKeyBinding;
import kotlin.collections.CollectionsKt;
import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.CardTypeEnum;
import dev.galletix.codebook.ui.view.TagSpinner;
import app.vault.BankCard;
import logging.LogHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import common.CodeHelpers;
import androidx.viewbinding.ViewBindings;

import java.util.List;

// 新增和编辑银行卡的弹窗
public final class BankCardEditFragment extends DialogFragment {
    /**
     * Card being edited, or null when adding. It is read only in onViewCreated, so it must be
     * assigned before the view is created for the title and the prefilled values to follow it.
     */
    public BankCard card;
    /**
     * Assigned by whoever opens the dialog. Nothing in this class calls it, so any use goes
     * through the listeners that receive this fragment.
     */
    public kotlin.jvm.internal.Lambda saveCallback;

    /**
     * Holds the views of the current view tree. It is non-null only between onCreateView and
     * onDestroyView, and every access below passes through a checkNotNull that throws
     * NullPointerException outside that window.
     */
    public BankCardOrSshKeyBinding binding;


    /**
     * Inflates the layout without attaching it to container, which only supplies layout params,
     * and looks up each required child in a fixed order. Before each lookup, id is set to the view
     * about to be searched. When any lookup returns null, the nested ifs fall through with id
     * naming the first missing view. The binding is built and the root returned only if every
     * lookup succeeds.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException at once if inflater is null, before anything is logged or
        // inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LogHelper.log("创建视图");
        View rootView = inflater.inflate(R.layout.dialog_bank_card_edit, container, false);
        // Starts at the first view to be looked up. Each later assignment moves it forward, so it
        // always names the lookup that is about to run.
        int id = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_expand;
            MaterialButton btnExpand = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_expand);
            if (btnExpand != null) {
                id = R.id.btn_save;
                MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_save);
                if (btnSave != null) {
                    id = R.id.et_bank_name;
                    TextInputEditText etBankName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_bank_name);
                    if (etBankName != null) {
                        id = R.id.et_card_number;
                        TextInputEditText etCardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_card_number);
                        if (etCardNumber != null) {
                            id = R.id.et_cardholder_name;
                            TextInputEditText etCardholderName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_cardholder_name);
                            if (etCardholderName != null) {
                                id = R.id.et_cvv;
                                TextInputEditText etCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_cvv);
                                if (etCvv != null) {
                                    id = R.id.et_expiry_date;
                                    TextInputEditText etExpiryDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_expiry_date);
                                    if (etExpiryDate != null) {
                                        id = R.id.et_phone_number;
                                        TextInputEditText etPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_phone_number);
                                        if (etPhoneNumber != null) {
                                            id = R.id.et_remark;
                                            TextInputEditText etRemark = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_remark);
                                            if (etRemark != null) {
                                                id = R.id.layout_additional_fields;
                                                LinearLayout layoutFields = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_additional_fields);
                                                if (layoutFields != null) {
                                                    id = R.id.menu_card_type;
                                                    MaterialAutoCompleteTextView menuCardType = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.menu_card_type);
                                                    if (menuCardType != null) {
                                                        id = R.id.tag_spinner;
                                                        TagSpinner tagSpinner = (TagSpinner) ViewBindings.findChildViewById(rootView, R.id.tag_spinner);
                                                        if (tagSpinner != null) {
                                                            id = R.id.til_bank_name;
                                                            TextInputLayout tilBankName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_bank_name);
                                                            if (tilBankName != null) {
                                                                id = R.id.til_card_number;
                                                                TextInputLayout tilCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_card_number);
                                                                if (tilCardNumber != null) {
                                                                    id = R.id.til_card_type;
                                                                    TextInputLayout tilCardType = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_card_type);
                                                                    if (tilCardType != null) {
                                                                        id = R.id.til_cardholder_name;
                                                                        TextInputLayout tilCardholderName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_cardholder_name);
                                                                        if (tilCardholderName != null) {
                                                                            id = R.id.til_cvv;
                                                                            TextInputLayout tilCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_cvv);
                                                                            if (tilCvv != null) {
                                                                                id = R.id.til_expiry_date;
                                                                                TextInputLayout tilExpiryDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_expiry_date);
                                                                                if (tilExpiryDate != null) {
                                                                                    id = R.id.til_phone_number;
                                                                                    TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_phone_number);
                                                                                    if (tilPhoneNumber != null) {
                                                                                        id = R.id.til_remark;
                                                                                        TextInputLayout tilRemark = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_remark);
                                                                                        if (tilRemark != null) {
                                                                                            id = R.id.toolbar;
                                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                                // The layout root must itself be a LinearLayout, or
                                                                                                // this cast throws ClassCastException.
                                                                                                LinearLayout linearLayout3 = (LinearLayout) rootView;
                                                                                                // Views checked above but not passed here still have
                                                                                                // to exist in the layout, because a missing one
                                                                                                // aborts creation before this point.
                                                                                                this.binding = new BankCardOrSshKeyBinding(linearLayout3, btnCancel, btnExpand, btnSave,
                                                                                                        etBankName, etCardNumber, etCardholderName, etCvv, etExpiryDate,
                                                                                                        etPhoneNumber, etRemark, layoutFields, menuCardType, tagSpinner,
                                                                                                        tilCvv, tilExpiryDate, toolbar);
                                                                                                // Asserts the root is non-null. The root view, not
                                                                                                // the binding, is what the fragment displays.
                                                                                                Intrinsics.checkNotNullExpressionValue(linearLayout3, "getRoot(...)");
                                                                                                return linearLayout3;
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
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName gives the full name, such as
        // package:id/et_cvv when et_cvv is absent, so the message points at the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The fragment can outlive its view, so the binding is cleared to stop it holding the
     * destroyed view tree. The next onCreateView builds a fresh one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Fills the binding in a fixed order: the card-type adapter and its item listener, the title,
     * the stored card values when editing, the field watchers with an initial check, then the
     * button and expiry click listeners. It depends on binding having been set by onCreateView and
     * on card being set beforehand.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Index 0 is debit and 1 is credit. The dropdown lists them in this order, so item
        // positions passed to the item click listener follow it.
        String[] cardTypes = new String[]{getString(R.string.debit_card), getString(R.string.credit_card)};
        ArrayAdapter<String> cardTypeAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_dropdown, cardTypes);
        BankCardOrSshKeyBinding cardBinding = this.binding;
        Intrinsics.checkNotNull(cardBinding);
        ((MaterialAutoCompleteTextView) cardBinding.labelView).setAdapter(cardTypeAdapter);

        BankCardOrSshKeyBinding cardBinding2 = this.binding;
        Intrinsics.checkNotNull(cardBinding2);
        ClickDispatcher cardTypeListener = new ClickDispatcher(0, this);
        ((MaterialAutoCompleteTextView) cardBinding2.labelView).setOnItemClickListener(cardTypeListener);

        BankCardOrSshKeyBinding cardBinding3 = this.binding;
        Intrinsics.checkNotNull(cardBinding3);
        // A null card titles the dialog as adding; any non-null card titles it as editing.
        int titleResId = this.card == null ? R.string.add_bank_card : R.string.edit_bank_card;
        String title = getString(titleResId);
        ((MaterialToolbar) cardBinding3.barView).setTitle(title);

        // Copied to a local so the null check and every later read see the same object.
        BankCard card = this.card;
        if (card != null) {
            BankCardOrSshKeyBinding cardBinding4 = this.binding;
            Intrinsics.checkNotNull(cardBinding4);
            ((TextInputEditText) cardBinding4.mainView).setText(card.getBankName());
            ((TextInputEditText) cardBinding4.captionView).setText(card.getCardNumber());
            ((TextInputEditText) cardBinding4.panelView).setText(card.getCardholderName());
            // The dropdown shows the enum's description string. setText with false skips
            // filtering, so the suggestion list does not open while prefilling.
            String desc = card.getCardType().getDesc();
            ((MaterialAutoCompleteTextView) cardBinding4.labelView).setText(desc, false);
            ((TextInputEditText) cardBinding4.bodyView).setText(card.getExpiryDate());
            ((TextInputEditText) cardBinding4.headerView).setText(card.getCvv());
            ((TextInputEditText) cardBinding4.footerView).setText(card.getPhoneNumber());
            ((TextInputEditText) cardBinding4.infoView).setText(card.getRemark());
            ((TagSpinner) cardBinding4.dividerView).setSelectedTagId(card.getTagId());
            // Both layouts below take the same state: 8 is View.GONE and 0 is View.VISIBLE. A
            // credit card shows the CVV (auxView) and expiry date (secondaryView); any other type
            // hides both.
            boolean isCreditCard = card.getCardType() == CardTypeEnum.CREDIT_CARD;
            int visibility = isCreditCard ? View.VISIBLE : View.GONE;
            ((TextInputLayout) cardBinding4.secondaryView).setVisibility(visibility);
            int additionalVisibility = isCreditCard ? View.VISIBLE : View.GONE;
            ((TextInputLayout) cardBinding4.auxView).setVisibility(additionalVisibility);
            // Logs only the bank name; card number, CVV and the other fields are not passed to the
            // debug log.
            CodeHelpers.logDebug("加载现有数据: bankName=", card.getBankName());
        }

        BankCardOrSshKeyBinding cardBinding5 = this.binding;
        Intrinsics.checkNotNull(cardBinding5);
        // Four views are watched: bank name, card number, cardholder name and the card-type menu.
        // Expiry, CVV, phone, remark and tag are not in this list.
        List fields = CollectionsKt.listOf(new Object[]{
                (TextInputEditText) cardBinding5.mainView,
                (TextInputEditText) cardBinding5.captionView,
                (TextInputEditText) cardBinding5.panelView,
                (MaterialAutoCompleteTextView) cardBinding5.labelView
        });

        // Each field gets its own watcher, and each watcher receives the whole list. Whichever
        // field changes, the watcher it fires can read all four.
        for (Object field : fields) {
            ((TextView) field).addTextChangedListener(new RequiredFieldsWatcher(this, fields));
        }
        // Runs one watcher by hand with a null Editable so its result applies to the initial
        // content, prefilled values included, before the user types. Whatever afterTextChanged
        // does must therefore accept null.
        new RequiredFieldsWatcher(this, fields).afterTextChanged(null);

        BankCardOrSshKeyBinding cardBinding6 = this.binding;
        Intrinsics.checkNotNull(cardBinding6);
        // One listener class serves four views, told apart by the second argument: 0 cancel, 1
        // save, 2 expiry, 3 expand.
        BankDialogClickListener cancelListener = new BankDialogClickListener(this, 0);
        cardBinding6.firstButton.setOnClickListener(cancelListener);

        BankCardOrSshKeyBinding cardBinding7 = this.binding;
        Intrinsics.checkNotNull(cardBinding7);
        BankDialogClickListener saveListener = new BankDialogClickListener(this, 1);
        cardBinding7.thirdButton.setOnClickListener(saveListener);

        BankCardOrSshKeyBinding cardBinding8 = this.binding;
        Intrinsics.checkNotNull(cardBinding8);
        // The expiry field gets a click listener instead of keyboard entry; the input type set
        // next completes this.
        BankDialogClickListener expiryListener = new BankDialogClickListener(this, 2);
        ((TextInputEditText) cardBinding8.bodyView).setOnClickListener(expiryListener);

        BankCardOrSshKeyBinding cardBinding9 = this.binding;
        Intrinsics.checkNotNull(cardBinding9);
        ((TextInputEditText) cardBinding9.bodyView).setInputType(InputType.TYPE_NULL);

        BankCardOrSshKeyBinding cardBinding10 = this.binding;
        Intrinsics.checkNotNull(cardBinding10);
        BankDialogClickListener expandListener = new BankDialogClickListener(this, 3);
        cardBinding10.secondButton.setOnClickListener(expandListener);
    }
}
