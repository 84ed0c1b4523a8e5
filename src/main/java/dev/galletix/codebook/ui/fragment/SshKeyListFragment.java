/*
 * Shows saved SSH keys in a RecyclerView and opens an edit dialog for one key or for a new one.
 * The constructor builds the view model holder. onCreateView inflates the layout into _binding.
 * onViewCreated sets the empty-list text, attaches an AccountListAdapter built from three
 * SshKeyItemActions objects that each hold this fragment, and starts SshKeyListCollector in the
 * view's lifecycle scope. onResume re-runs the search with the current TagFilter, and
 * showEditDialog gives SshKeyEditDialog a copy of the key with its secret fields decrypted.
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

import dialog.SshKeyEditDialog;

import app.scanner.AppUtilsKt;

import codebook.dao.BankCardDaoImpl;
import codebook.dao.DaoHolder;
import codebook.dao.FragmentListBinding;

import app.crypto.CredentialUtils;

import app.adapter.AccountListAdapter;

import app.settings.SaveRecordLambda;
import app.settings.SshKeyItemActions;
import app.settings.SshKeyListCollector;
import app.settings.StateValueSupplier;
import settings.ViewModelFactory;

import app.account.SshKeyViewModel;

import app.autofill3.TagFilter;

import app.vault.SshKey;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SshKeyListFragment extends Fragment {

    public DaoHolder _binding;
    public FragmentListBinding binding;
    public AccountListAdapter adapter;
    /**
     * getViewModel casts this holder's getValue result to SshKeyViewModel, the class the holder is
     * built with.
     */
    public final BankCardDaoImpl viewModel;

    public SshKeyListFragment() {
        // ownerProducer wraps this fragment, and the lazyProvider built from it is shared by both
        // StateValueSupplier instances and the ViewModelFactory.
        SourceLambda ownerProducer = new SourceLambda(15, this);
        final Lazy lazyProvider = CredentialUtils.createLazyProvider(new SourceLambda(16, ownerProducer));

        viewModel = new BankCardDaoImpl(Reflection.getOrCreateKotlinClass(
                SshKeyViewModel.class),
                new StateValueSupplier(6, lazyProvider),
                new ViewModelFactory(this, lazyProvider, 3),
                new StateValueSupplier(7, lazyProvider));
    }

    public final SshKeyViewModel getViewModel() {
        return (SshKeyViewModel) viewModel.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // _binding is set here and set to null in onDestroyView; onViewCreated reads the
        // empty-state text view and the RecyclerView from it.
        _binding = DaoHolder.inflate(inflater, container);
        binding = new FragmentListBinding(_binding);
        CoordinatorLayout source = (CoordinatorLayout) _binding.source;
        Intrinsics.checkNotNullExpressionValue(source, "getRoot(...)");
        return source;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Only the view reference is cleared; the adapter and the view model holder stay with the
        // fragment.
        _binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The filter is read again on each resume, so a tag or query changed while this list was
        // paused is applied when it returns.
        TagFilter tagFilter = TagFilter.Companion.current();
        long tagId = tagFilter.tagId;
        String query = tagFilter.query;
        AppUtilsKt.logDebug("SshKeyListFragment恢复，应用过滤条件: tagId=" + tagId + ", query=" + query);
        getViewModel().search(query, tagId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialTextView emptyText = (MaterialTextView) _binding.primaryStore;
        String string = getString(R.string.empty_ssh_key_list);
        emptyText.setText(string);

        AppUtilsKt.logDebug("设置空状态视图");
        AppUtilsKt.logDebug("设置RecyclerView");
        // The same adapter class as the account list, with SSH key actions in its three slots.
        adapter = new AccountListAdapter(
                new SshKeyItemActions(this, 0),
                new SshKeyItemActions(this, 1),
                new SshKeyItemActions(this, 2)
        );
        RecyclerView recyclerView = (RecyclerView) _binding.tertiaryStore;
        recyclerView.setAdapter(adapter);
        AppUtilsKt.logDebug("开始观察UI状态");
        // Tied to the view lifecycle owner, so the collector ends with the view, and each
        // recreated view launches its own collector.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SshKeyListCollector(this, null));
    }

    public final void showEditDialog(final SshKey sshKey) {
        // A null key means a new entry: neither decrypt call runs, and the dialog's sshKey stays
        // null.
        AppUtilsKt.logDebug("显示编辑对话框: isEdit=" + (sshKey != null));

        // For an existing key, the private key is always decrypted; the passphrase is decrypted
        // only when the key has one, so a key without a passphrase reaches the dialog with null
        // there.
        SshKey sshKeyCopy = sshKey != null ? SshKey.copy(
                sshKey, null, getViewModel().decryptPrivateKey(sshKey), null, null,
                sshKey.getPassphrase() != null ? getViewModel().decryptPassphrase(sshKey) : null, null, null, 0L,
                null, 0L, 4059
        ) : null;

        // Variant 2 of SaveRecordLambda is the SSH key case; it receives the original key, not the
        // decrypted copy.
        SaveRecordLambda saveLambda = new SaveRecordLambda(sshKey, this, 2);

        SshKeyEditDialog dialog = new SshKeyEditDialog();
        dialog.sshKey = sshKeyCopy;
        dialog.callback = saveLambda;
        dialog.show(getParentFragmentManager(), "ssh_key_edit");
    }
}
