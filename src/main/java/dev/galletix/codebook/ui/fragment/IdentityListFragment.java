/*
 * Shows saved identity records in a RecyclerView and opens an edit dialog for one record or for a
 * new one. The constructor builds the view model holder. onCreateView inflates the layout into
 * _binding. onViewCreated sets the empty-list text, attaches a CardListAdapter built from four
 * IdentityListItemHandler objects that each hold this fragment, and starts
 * IdentityListCollectorCoroutine in the view's lifecycle scope. onResume re-runs the search with
 * the current TagFilter, and showEditDialog gives IdentityEditDialog a copy of the record with its
 * ID number decrypted.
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

import app.adapter.CardListAdapter;

import app.settings.IdentityListCollectorCoroutine;
import app.settings.IdentityListItemHandler;
import app.settings.SaveRecordLambda;
import app.settings.StateValueSupplier;
import settings.ViewModelFactory;

import app.account.IdentityViewModel;

import app.autofill3.TagFilter;

import app.vault.Identity;

import dialog.IdentityEditDialog;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IdentityListFragment extends Fragment {

    public DaoHolder _binding;
    public FragmentListBinding binding;
    public CardListAdapter adapter;
    /**
     * getViewModel casts this holder's getValue result to IdentityViewModel, which matches the
     * class the holder is built with.
     */
    public final BankCardDaoImpl viewModel;

    public IdentityListFragment()  {
        // ownerProducer wraps this fragment, and the lazyProvider built from it is shared by both
        // StateValueSupplier instances and the ViewModelFactory.
        SourceLambda ownerProducer = new SourceLambda(12, this);
        final Lazy lazyProvider = CredentialUtils.createLazyProvider(
                new SourceLambda(13, ownerProducer)
        );
        viewModel = new BankCardDaoImpl(Reflection.getOrCreateKotlinClass(
                IdentityViewModel.class),
                new StateValueSupplier(4, lazyProvider),
                new ViewModelFactory(this, lazyProvider, 2),
                new StateValueSupplier(5, lazyProvider));
    }

    public final IdentityViewModel getViewModel() {
        return (IdentityViewModel) viewModel.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // _binding is set here and cleared in onDestroyView; onViewCreated reads primaryStore and
        // tertiaryStore from it in between.
        _binding = DaoHolder.inflate(inflater, container);
        binding = new FragmentListBinding(_binding);
        CoordinatorLayout source = (CoordinatorLayout) _binding.source;
        Intrinsics.checkNotNullExpressionValue(source, "getRoot(...)");
        return source;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Only the reference to the destroyed view is dropped; the adapter and the view model
        // holder stay with the fragment.
        _binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialTextView emptyText = (MaterialTextView) _binding.primaryStore;
        String string = getString(R.string.empty_identity_list);
        emptyText.setText(string);

        AppUtilsKt.logDebug("设置空状态视图");
        AppUtilsKt.logDebug("设置RecyclerView");
        // The same adapter class as the bank card list, but with identity handlers in its four
        // action slots.
        adapter = new CardListAdapter(
                new IdentityListItemHandler(this, 0),
                new IdentityListItemHandler(this, 1),
                new IdentityListItemHandler(this, 2),
                new IdentityListItemHandler(this, 3)
        );

        // 设置RecyclerView
        RecyclerView recyclerView = (RecyclerView) _binding.tertiaryStore;
        recyclerView.setAdapter(adapter);
        AppUtilsKt.logDebug("开始观察UI状态");
        // Launched in the view lifecycle scope, so the collector is cancelled with the view and a
        // recreated view starts a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IdentityListCollectorCoroutine(this, null));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Read on every resume, so a tag or query changed while this list was paused is applied
        // when it comes back.
        TagFilter tagFilter = TagFilter.Companion.current();
        long tagId = tagFilter.tagId;
        String tagQuery = tagFilter.query;

        AppUtilsKt.logDebug("IdentityListFragment恢复，应用过滤条件: tagId=" + tagId + ", query=" + tagQuery);
        getViewModel().search(tagQuery, tagId);
    }

    public final void showEditDialog(final Identity identity) {
        // A null identity opens the dialog empty for a new record, and decryptIdNumber is not
        // called.
        AppUtilsKt.logDebug("显示编辑对话框: isEdit=" + (identity != null));
        // For an existing record, the dialog receives a copy that carries the decrypted ID number,
        // while the callback below keeps the original record.
        Identity identityCopy = identity != null ? Identity.copy(
                identity, null, getViewModel().decryptIdNumber(identity), null, 0L, null,
                null, null, 0L,
                null, 0L, 4091
        ) : null;

        // Variant 1 of SaveRecordLambda is the identity case; it receives the original record, or
        // null when adding.
        SaveRecordLambda saveLambda = new SaveRecordLambda(identity, this, 1);

        IdentityEditDialog dialog = new IdentityEditDialog();
        dialog.identity = identityCopy;
        dialog.listener = saveLambda;
        dialog.show(getParentFragmentManager(), "identity_edit");
    }
}
