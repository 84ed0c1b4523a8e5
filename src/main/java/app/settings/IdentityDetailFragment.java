/*
 * Shows one identity record in a full-window dialog: onCreate applies the app theme, onCreateView
 * inflates the layout and builds the binding, and onViewCreated reads the Identity from the
 * fragment arguments and fills each row. The ID number appears masked apart from the text that
 * idNumberLastFour returns, and the tag row is filled by a coroutine only when the record has a
 * tag. Navigation, menu, ID-number and copy clicks go to IdentityActionClickListener and
 * MenuActionHandler, each told apart by an index. The binding exists only between onCreateView and
 * onDestroyView, so each use checks it for null first.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.account.IdentityViewModel;
import app.binding.FragmentIdentityDetailBinding;
import app.menu.action.MenuActionHandler;
import app.backup.OtpUtils;
import app.scanner.AppUtilsKt;
import app.vault.Identity;
import codebook.dao.BankCardDaoImpl;
import kotlinx.coroutines.BuildersKt;
import app.util.DetailSheetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import dev.galletix.codebook.R;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IdentityDetailFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that span, so code that
     * runs later must not assume it is present.
     */
    public FragmentIdentityDetailBinding binding;
    /**
     * Holder that getViewModel turns into an IdentityViewModel. It is built in the constructor,
     * before any lifecycle callback runs.
     */
    public final BankCardDaoImpl viewModel;

    public String idNumber;

    /**
     * Assigned from the arguments in onViewCreated. Nothing else in this class sets it.
     */
    public Identity identity;
    public boolean idNumberShown;

    public IdentityDetailFragment() {
        KClass kClass = Reflection.getOrCreateKotlinClass(IdentityViewModel.class);
        ViewModelOwnerSource storeSource = new ViewModelOwnerSource(this, 0);
        ViewModelOwnerSource extrasSource = new ViewModelOwnerSource(this, 1);
        ViewModelOwnerSource factorySource = new ViewModelOwnerSource(this, 2);

        // The three sources wrap this fragment and differ only by index. They are passed in the
        // order 0, 2, 1, so the holder constructor's parameter order decides which index plays
        // which role.
        this.viewModel = new BankCardDaoImpl(kClass, storeSource, factorySource, extrasSource);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_identity_detail, container, false);

        // i always holds the ID being looked up. When a lookup returns null, the nested ifs fall
        // through to the throw below with that ID; for example, a layout without tv_gender leaves
        // i at R.id.tv_gender.
        int i = R.id.btn_copy_id;
        MaterialButton copyIdBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_copy_id);
        if (copyIdBtn != null) {
            i = R.id.btn_copy_remark;
            MaterialButton copyRemarkBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_copy_remark);
            if (copyRemarkBtn != null) {
                i = R.id.card_other_info;
                MaterialCardView otherInfoCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card_other_info);
                if (otherInfoCard != null) {
                    i = R.id.layout_remark;
                    LinearLayout remarkLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_remark);
                    if (remarkLayout != null) {
                        i = R.id.layout_tag;
                        LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_tag);
                        if (tagLayout != null) {
                            i = R.id.tv_address;
                            TextView tvAddress = (TextView) ViewBindings.findChildViewById(root, R.id.tv_address);
                            if (tvAddress != null) {
                                i = R.id.tv_birth_date;
                                TextView tvBirthDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_birth_date);
                                if (tvBirthDate != null) {
                                    i = R.id.tv_gender;
                                    TextView tvGender = (TextView) ViewBindings.findChildViewById(root, R.id.tv_gender);
                                    if (tvGender != null) {
                                        i = R.id.tv_id_number;
                                        TextView tvIdNumber = (TextView) ViewBindings.findChildViewById(root, R.id.tv_id_number);
                                        if (tvIdNumber != null) {
                                            i = R.id.tv_issuing_authority;
                                            TextView tvIssuingAuthority = (TextView) ViewBindings.findChildViewById(root, R.id.tv_issuing_authority);
                                            if (tvIssuingAuthority != null) {
                                                i = R.id.tv_name;
                                                TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                                                if (tvName != null) {
                                                    i = R.id.tv_remark;
                                                    TextView tvRemark = (TextView) ViewBindings.findChildViewById(root, R.id.tv_remark);
                                                    if (tvRemark != null) {
                                                        i = R.id.tv_tag_name;
                                                        TextView tvTagName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_tag_name);
                                                        if (tvTagName != null) {
                                                            i = R.id.tv_valid_period;
                                                            TextView tvValidPeriod = (TextView) ViewBindings.findChildViewById(root, R.id.tv_valid_period);
                                                            if (tvValidPeriod != null) {
                                                                CoordinatorLayout rootLayout;
                                                                // The root view must be a CoordinatorLayout, or this
                                                                // cast throws ClassCastException. The binding is
                                                                // stored before the root is returned, so
                                                                // onViewCreated can use it.
                                                                this.binding = new FragmentIdentityDetailBinding(rootLayout = (CoordinatorLayout) root, copyIdBtn, copyRemarkBtn, remarkLayout, tagLayout, tvAddress, tvBirthDate, tvGender, tvIdNumber, tvIssuingAuthority, tvName, tvRemark, tvTagName, tvValidPeriod);
                                                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                return rootLayout;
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

        // Reached only when a required child is absent. The exception message carries the full
        // resource name of that child.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs from onCreate.
        loadIdentity();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released. The tag coroutine
        // runs in the view lifecycle scope, which is cancelled along with the view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The arguments must be non-null and hold an Identity under the key identity. Otherwise
        // this throws NullPointerException, or ClassCastException for any other Parcelable type.
        Parcelable parcelable = getArguments().getParcelable("identity");
        Intrinsics.checkNotNull(parcelable);

        identity = (Identity) parcelable;

        FragmentIdentityDetailBinding toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);

        String title = getString(R.string.identity_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

        // The toolbar is set up from the binding and the localized title before its listeners and
        // menu are attached.
        MaterialToolbar toolbar = DetailSheetsKt.setupToolbar(this, toolbarBinding, title);

        toolbar.setNavigationOnClickListener(new IdentityActionClickListener(this, 0));
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setOnMenuItemClickListener(new MenuActionHandler(9, this));

        AppUtilsKt.logDebug("\u8bbe\u7f6e\u57fa\u672c\u4fe1\u606f");

        FragmentIdentityDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        Identity identity = this.identity;
        // identity was given a non-null value at the top of this method, so this guard and the
        // later ones of the same form never throw here.
        if (identity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        String name = identity.getName();
        binding.tvName.setText(name);

        Identity identityForGender = this.identity;
        if (identityForGender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        String genderDesc = identityForGender.getGender().getDesc();
        binding.tvGender.setText(genderDesc);

        IdentityViewModel viewModel = getViewModel();
        Identity identityForNumber = this.identity;
        if (identityForNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }
        // Only the decoded part follows a fixed mask. If idNumberLastFour returns "1234", the view
        // shows "**** **** **** 1234".
        String maskedNumber = "**** **** **** ".concat(viewModel.idNumberLastFour(identityForNumber));
        TextView idNumberView = binding.tvIdNumber;
        idNumberView.setText(maskedNumber);

        Identity identityForTag = this.identity;
        if (identityForTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        // A tag ID of 0 means the record has no tag, so the tag row is hidden. For any other
        // value, such as 5, IdentityTagLoader fills the row asynchronously in the view lifecycle
        // scope.
        if (identityForTag.getTagId() != 0L) {
            IdentityTagLoader tagLoader = new IdentityTagLoader(this, binding, null);
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, tagLoader);
        } else {
            binding.layoutTag.setVisibility(View.GONE);
        }

        // The number view and the copy button get listeners with indices 1 and 2, and each
        // listener holds this fragment.
        idNumberView.setOnClickListener(new IdentityActionClickListener(this, 1));

        IdentityActionClickListener clickListener = new IdentityActionClickListener(this, 2);
        binding.btnCopyId.setOnClickListener(clickListener);
        AppUtilsKt.logDebug("\u8bbe\u7f6e\u8be6\u7ec6\u4fe1\u606f");

        FragmentIdentityDetailBinding detailBinding = this.binding;
        Intrinsics.checkNotNull(detailBinding);

        Identity identityForBirthDate = this.identity;
        if (identityForBirthDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        // OtpUtils.formatDate turns the raw birth date into display text.
        String birthDate = OtpUtils.formatDate(identityForBirthDate.getBirthDate());
        detailBinding.tvBirthDate.setText(birthDate);

        Identity identityForAddress = this.identity;
        if (identityForAddress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        String address = identityForAddress.getAddress();
        detailBinding.tvAddress.setText(address);

        Identity identityForAuthority = this.identity;
        if (identityForAuthority == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        String authority = identityForAuthority.getIssuingAuthority();
        // Only null falls back to the not-set string. An empty string is shown as it is, which
        // leaves the row blank.
        String authorityText = authority == null ? getString(R.string.not_set_codebook) : authority;
        detailBinding.tvIssuingAuthority.setText(authorityText);

        Identity identityForValidPeriod = this.identity;
        if (identityForValidPeriod == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        String validPeriod = identityForValidPeriod.getValidPeriod();
        // This follows the same null rule as the issuing authority.
        String validPeriodText = validPeriod == null ? getString(R.string.not_set_codebook) : validPeriod;
        detailBinding.tvValidPeriod.setText(validPeriodText);
        AppUtilsKt.logDebug("\u8bbe\u7f6e\u6309\u94ae\u70b9\u51fb\u4e8b\u4ef6");

        AppUtilsKt.logDebug("\u8bbe\u7f6e\u5907\u6ce8\u4fe1\u606f");

        FragmentIdentityDetailBinding remarkBinding = this.binding;
        Intrinsics.checkNotNull(remarkBinding);

        Identity identityForRemark = this.identity;
        if (identityForRemark == null) {
            Intrinsics.throwUninitializedPropertyAccessException("identity");
            throw null;
        }

        String remark = identityForRemark.getRemark();
        View remarkLayout = remarkBinding.layoutRemark;

        // A remark made only of whitespace counts as blank. For example, "  " hides the remark row
        // just as null does.
        if (remark != null && !StringsKt.isBlank(remark)) {
            remarkLayout.setVisibility(View.VISIBLE);
            Identity identityForRemarkText = this.identity;
            if (identityForRemarkText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("identity");
                throw null;
            }

            String remarkText = identityForRemarkText.getRemark();
            remarkBinding.tvRemark.setText(remarkText);
        } else {
            remarkLayout.setVisibility(View.GONE);
        }

        // The copy listener is attached even when the remark row is hidden.
        IdentityActionClickListener remarkClickListener = new IdentityActionClickListener(this, 3);
        remarkBinding.btnCopyRemark.setOnClickListener(remarkClickListener);
    }

    public final IdentityViewModel getViewModel() {
        // Each call asks the holder for its value and casts it. The holder must yield an
        // IdentityViewModel, or this throws ClassCastException.
        return (IdentityViewModel) this.viewModel.getValue();
    }

    /** The sheet takes the app's theme and fills the window. */
    public final void loadIdentity() {
        setStyle(STYLE_NORMAL, R.style.Theme_CodeBook);
    }

    /** The edit callback's name for getViewModel. */
    public final IdentityViewModel getIdentityViewModel() {
        return getViewModel();
    }
}
