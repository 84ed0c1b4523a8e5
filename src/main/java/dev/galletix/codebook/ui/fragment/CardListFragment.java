/*
 * Shows saved bank cards in a RecyclerView and opens an edit dialog for one card or for a new one.
 * The constructor builds the view model holder. onCreateView inflates the layout into _binding.
 * onViewCreated attaches a CardListAdapter built from four CardListItemAction objects that each
 * hold this fragment, sets the empty-list text, and starts CardListCollector in the view's
 * lifecycle scope. onResume re-runs the view model's search with the current TagFilter, and
 * showEditDialog gives BankCardEditFragment a copy of the card with its secret fields decrypted.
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

import app.settings.CardListCollector;
import app.settings.CardListItemAction;
import app.settings.SaveRecordLambda;
import app.settings.StateValueSupplier;
import settings.ViewModelFactory;

import app.account.BankCardViewModel;

import app.autofill3.TagFilter;

import app.vault.BankCard;

import dialog.BankCardEditFragment;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CardListFragment extends Fragment {

    public DaoHolder _binding;
    public FragmentListBinding binding;
    public CardListAdapter adapter;
    /**
     * getViewModel casts this holder's getValue result to BankCardViewModel, so the holder is
     * built with that class.
     */
    public final BankCardDaoImpl viewModel;

    public CardListFragment()  {
        // One lazyProvider, built from a producer that wraps this fragment, is shared by both
        // StateValueSupplier instances and the ViewModelFactory.
        SourceLambda ownerProducer = new SourceLambda(10, this);
        final Lazy lazyProvider = CredentialUtils.createLazyProvider(
                new SourceLambda(11, ownerProducer)
        );

        viewModel = new BankCardDaoImpl(Reflection.getOrCreateKotlinClass(
                BankCardViewModel.class),
                new StateValueSupplier(2, lazyProvider),
                new ViewModelFactory(this, lazyProvider, 1),
                new StateValueSupplier(3, lazyProvider));
    }

    public final BankCardViewModel getViewModel() {
        return (BankCardViewModel) viewModel.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // _binding stays set until onDestroyView; onViewCreated reads the RecyclerView and the
        // empty-state text view from it.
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
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppUtilsKt.logDebug("设置RecyclerView");
        // Here the adapter is attached before the empty text is set, which is the reverse of the
        // other list fragments; both steps finish before the collector is launched.
        adapter = new CardListAdapter(
                new CardListItemAction(this, 0),
                new CardListItemAction(this, 1),
                new CardListItemAction(this, 2),
                new CardListItemAction(this, 3)
        );

        // 设置RecyclerView
        RecyclerView recyclerView = (RecyclerView) _binding.tertiaryStore;
        recyclerView.setAdapter(adapter);

        MaterialTextView emptyText = (MaterialTextView) _binding.primaryStore;
        String string = getString(R.string.empty_card_list);
        emptyText.setText(string);
        AppUtilsKt.logDebug("设置空状态视图");
        AppUtilsKt.logDebug("开始观察UI状态");

        // Tied to the view lifecycle owner, so the collector stops when the view is destroyed and
        // a recreated view launches a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardListCollector(this, null));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Read on each resume, so a tag or query chosen elsewhere while this list was paused takes
        // effect when it becomes active again.
        TagFilter currentFilter = TagFilter.Companion.current();
        long tagId = currentFilter.tagId;
        String query = currentFilter.query;
        AppUtilsKt.logDebug("CardListFragment恢复，应用过滤条件: tagId=" + tagId + ", query=" + query);
        BankCardViewModel viewModel = getViewModel();
        viewModel.search(query, tagId);
    }

    public final void showEditDialog(final BankCard bankCard) {
        AppUtilsKt.logDebug("显示编辑对话框: isEdit=" + (bankCard != null));
        // For an existing card, the card number is always decrypted; the CVV is decrypted only
        // when the card has one, so a card without a CVV reaches the dialog with null there
        // instead of a decrypt call. A null card skips both calls.
        BankCard copy = bankCard != null ? BankCard.copy(bankCard, null, getViewModel().decryptCardNumber(bankCard), null, null,
                null, bankCard.getCvv() != null ? getViewModel().decryptCvv(bankCard) : null, null, 0L, null, 0L, 4027) : null;

        // The callback keeps the original card, or null for a new one, with variant 0; the
        // identity and SSH key lists use 1 and 2 of the same class.
        SaveRecordLambda saveLambda = new SaveRecordLambda(bankCard, this, 0);

        BankCardEditFragment cardEditFragment = new BankCardEditFragment();
        cardEditFragment.card = copy;
        cardEditFragment.saveCallback = saveLambda;
        cardEditFragment.show(getParentFragmentManager(), "bank_card_edit");
    }
}
