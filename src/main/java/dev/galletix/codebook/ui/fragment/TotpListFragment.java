/*
 * Android fragment that shows the TOTP entry list. onCreateView inflates a binding that lives
 * until onDestroyView. onViewCreated wires a CardListAdapter with four action handlers and starts
 * a collector in the view's lifecycle scope. Each onResume pushes the current shared tag filter
 * into the view model. The view model is fetched through viewModelLazy.getValue() on demand, not
 * in the constructor. showEditDialog opens the create or edit dialog with a decrypted copy of the
 * entry.
 */
package dev.galletix.codebook.ui.fragment;

import androidx.fragment.app.Fragment;

import app.adapter.CardListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import app.core.SourceLambda;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.DialogCallback;

import com.google.android.material.textview.MaterialTextView;

import dialog.TotpEditDialog;

import dev.galletix.codebook.R;

import app.vault.OtpAccount;

import app.autofill3.TagFilter;

import app.settings.StateValueSupplier;
import app.settings.TotpActionHandler;
import app.settings.TotpCollectCoroutine;
import settings.ViewModelFactory;

import logging.Logger;

import codebook.dao.FragmentListBinding;
import codebook.dao.BankCardDaoImpl;

import app.crypto.CredentialUtils;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Reflection;

import app.account.TotpViewModel;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TotpListFragment extends Fragment {

    public final BankCardDaoImpl viewModelLazy;
    public FragmentListBinding binding;
    public CardListAdapter adapter;

    public TotpListFragment() {
        // The same ownerLazy goes to both suppliers and the factory below, so all three share one
        // owner provider.
        Lazy ownerLazy = CredentialUtils.createLazyProvider(new SourceLambda(18, new SourceLambda(17, this)));
        this.viewModelLazy = new BankCardDaoImpl(
                Reflection.getOrCreateKotlinClass(TotpViewModel.class),
                new StateValueSupplier(8, ownerLazy),
                new ViewModelFactory(this, ownerLazy, 4),
                new StateValueSupplier(9, ownerLazy)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentListBinding.inflate(inflater, container);
        CoordinatorLayout root = (CoordinatorLayout) this.binding.root;

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; code running after this
        // sees a null binding until the next onCreateView.
        this.binding = null;
    }

    /**
     * The filter is read again from the shared TagFilter on every resume, so a tag or query
     * changed while this fragment was paused still reaches the list.
     */
    @Override public void onResume() {
        super.onResume();
        // 恢复时重新应用过滤条件
        TagFilter tagFilter = TagFilter.Companion.current();
        long tagId = tagFilter.tagId;
        String query = tagFilter.query;//获取过滤的条件
        Logger.logDebug("TotpListFragment恢复，应用过滤条件: tagId=" + tagId + ", query=" + query);
        TotpViewModel viewModel = getViewModel();
        // Note the argument order, query first and then tagId.
        viewModel.search(query,tagId);//传参过滤为列表
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 设置空状态视图
        Logger.logDebug("设置空状态视图");
        // This is non-null only because onCreateView has already inflated the binding for this view.
        FragmentListBinding binding = this.binding;
        MaterialTextView emptyText = binding.emptyText;
        String string = getString(R.string.empty_totp_list);
        emptyText.setText(string);

        // 设置RecyclerView
        Logger.logDebug("设置RecyclerView");
        // The four handlers differ only in their int selector, 0 to 3, and go to the adapter in
        // this order.
        TotpActionHandler clickListener = new TotpActionHandler(this, 0);
        TotpActionHandler actionListener = new TotpActionHandler(this, 1);
        TotpActionHandler deleteListener = new TotpActionHandler(this, 2);
        TotpActionHandler refreshListener = new TotpActionHandler(this, 3);
        this.adapter = new CardListAdapter(clickListener, actionListener, deleteListener, refreshListener);

        ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);

        // 开始观察UI状态
        Logger.logDebug("开始观察UI状态");
        // Runs in the view lifecycle scope, so the collection ends with the view, and each new
        // view from onViewCreated launches a fresh collector.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new TotpCollectCoroutine(this, null)
        );
    }

    public final TotpViewModel getViewModel() {
        return (TotpViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A null totp opens the dialog to create an entry. A non-null one opens it to edit. The dialog
     * gets a copy that carries the decrypted secret. The callback keeps the original entity.
     */
    public final void showEditDialog(OtpAccount totp) {
        // Stays null when creating, so the dialog gets no entry.
        OtpAccount totpCopy = null;
        Logger.logDebug("显示编辑对话框: isEdit=" + (totp != null));
        if (totp != null) {
            totpCopy = OtpAccount.copy(
                    totp,
                    getViewModel().decryptSecret(totp),
                    0L,
                    0L,
                    32759
            );
        }
        // The callback also receives this fragment, so the save result can be handled here.
        DialogCallback callback = new DialogCallback(5, totp, this);
        TotpEditDialog dialog = new TotpEditDialog();
        dialog.entry = totpCopy;
        dialog.saveCallback = callback;
        // Shown through the fragment manager that hosts this fragment, under the tag "totp_edit".
        dialog.show(getParentFragmentManager(), "totp_edit");
    }
}
