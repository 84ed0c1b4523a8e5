/*
 * Shows saved account entries in a RecyclerView and opens an edit dialog for one entry or for a
 * new one. The constructor builds the view model holder. onCreateView inflates the layout into
 * _binding. onViewCreated sets the empty-list text, attaches an AccountListAdapter built from
 * three AppListItemAction objects that each hold this fragment, and launches AppListCollector in
 * the view's lifecycle scope. Each onResume re-runs the view model's search with the current
 * TagFilter, and showEditDialog passes a decrypted copy of an entry to AccountEditFragment.
 */
package dev.galletix.codebook.ui.fragment;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import app.core.SourceLambda;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import dev.galletix.codebook.R;

import app.scanner.AppUtilsKt;

import codebook.dao.BankCardDaoImpl;
import codebook.dao.DaoHolder;
import codebook.dao.FragmentListBinding;

import app.crypto.CredentialUtils;

import app.adapter.AccountListAdapter;

import app.settings.AppAccountSaveCallback;
import app.settings.AppListCollector;
import app.settings.AppListItemAction;
import app.settings.StateValueSupplier;
import settings.ViewModelFactory;

import app.account.AccountViewModel;

import app.autofill3.TagFilter;

import app.vault.PasswordEntry;

import dialog.AccountEditFragment;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AppListFragment extends Fragment {

    public DaoHolder _binding;
    public FragmentListBinding binding;
    public AccountListAdapter adapter;
    /**
     * getViewModel casts this holder's getValue result to AccountViewModel, so the holder is built
     * with that class and the view model is reached only through that call.
     */
    public final BankCardDaoImpl viewModel;

    public AppListFragment()  {
        // ownerProducer wraps this fragment and is wrapped again into lazyProvider; both
        // StateValueSupplier instances and the ViewModelFactory share that one provider.
        SourceLambda ownerProducer = new SourceLambda(7, this);
        final Lazy lazyProvider = CredentialUtils.createLazyProvider(
                new SourceLambda(8, ownerProducer)
        );

        // 使用委托属性直接关联ViewModel
        viewModel = new BankCardDaoImpl(Reflection.getOrCreateKotlinClass(
                AccountViewModel.class),
                new StateValueSupplier(0, lazyProvider),
                new ViewModelFactory(this, lazyProvider, 0),
                new StateValueSupplier(1, lazyProvider));
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // _binding is set here and set to null in onDestroyView, so onViewCreated, which reads
        // primaryStore and tertiaryStore from it, must run between the two.
        _binding = DaoHolder.inflate(inflater, container);
        binding = new FragmentListBinding(_binding);
        CoordinatorLayout source = (CoordinatorLayout) _binding.source;
        Intrinsics.checkNotNullExpressionValue(source, "getRoot(...)");
        return source;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy go while the fragment object may
        // still exist; a later onCreateView inflates a new one.
        _binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The filter is read again on every resume rather than kept, so a tag or query changed
        // while this fragment was paused is applied when it comes back.
        TagFilter filter = TagFilter.Companion.current();
        long tagId = filter.tagId;
        String query = filter.query;
        AppUtilsKt.logDebug("AppListFragment恢复，应用过滤条件: tagId=" + tagId + ", query=" + query);
        getViewModel().search(query, tagId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The text view in primaryStore gets the empty-list message once per created view.
        MaterialTextView materialTextView = (MaterialTextView) this._binding.primaryStore;
        String string = getString(R.string.empty_app_list);
        materialTextView.setText(string);
        AppUtilsKt.logDebug("设置空状态视图");
        AppUtilsKt.logDebug("设置RecyclerView");
        // 创建适配器
        adapter = new AccountListAdapter(new AppListItemAction(this, 0), new AppListItemAction(this, 1), new AppListItemAction(this, 2));

        // 设置RecyclerView
        RecyclerView recyclerView = (RecyclerView) _binding.tertiaryStore;
        recyclerView.setAdapter(adapter);
        AppUtilsKt.logDebug("开始观察UI状态");

        // The collector runs in the view lifecycle scope rather than the fragment's, so it is
        // cancelled along with the view, and each new view starts its own collector; the adapter
        // is already set by the time it is launched.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppListCollector(this, null));
    }

    // 显示编辑对话框
    public final void showEditDialog(final PasswordEntry password) {
        // A null password means a new entry: nothing is decrypted, and the dialog's account stays
        // null.
        AppUtilsKt.logDebug("显示编辑对话框: isEdit=" + (password != null));
        final String string = password != null ? getViewModel().decryptPassword(password) : null;
        // The dialog edits a copy that carries the decrypted string, while the save callback below
        // keeps the original entry, or null when adding.
        PasswordEntry editPassword = password != null ? PasswordEntry.copy(
                password, null, null, string, null, 0L, null, null, 0L, 1015
        ) : null;
        AppAccountSaveCallback appAccountSaveCallback = new AppAccountSaveCallback(password, this);
        AccountEditFragment dialog = new AccountEditFragment();
        dialog.account = editPassword;
        dialog.callback = appAccountSaveCallback;
        dialog.show(getParentFragmentManager(), "app_edit");
    }
}
