/*
 * Routes values emitted by several flows to their consumers, with kind choosing both how the value
 * is cast and what target holds. Kinds 0, 1, 3, 4 and 5 each turn a load state for one list screen
 * into view changes. Idle only logs. Results either show the empty view or show the list and
 * submit the data to the adapter. Errors log, show the list and raise a short toast. Kind 2 shows
 * a set in a list screen, kind 6 maps search entries into a view model's state, and any other kind
 * stores the first value and ends the flow.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

import app.account.BankCardError;
import app.account.BankCardIdle;
import app.account.BankCardResults;
import app.account.BankCardState;
import app.account.SshKeyError;
import app.account.SshKeyIdle;
import app.account.SshKeyResults;
import app.account.SshKeyState;
import app.account.IdentityError;
import app.account.IdentityIdle;
import app.account.IdentityResults;
import app.account.IdentityState;
import app.account.TotpError;
import app.account.TotpIdle;
import app.account.TotpResults;
import app.account.TotpState;
import app.account.AccountError;
import app.account.AccountIdle;
import app.account.AccountResults;
import app.account.AccountState;
import app.account.SearchViewModel;
import app.scanner.AppUtilsKt;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.fragment.AppListFragment;
import dev.galletix.codebook.ui.fragment.CardListFragment;
import dev.galletix.codebook.ui.fragment.IdentityListFragment;
import dev.galletix.codebook.ui.fragment.SshKeyListFragment;
import dev.galletix.codebook.ui.fragment.TotpListFragment;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Each instance serves one flow, and kind and target must be paired as the switch expects, or the
 * casts in emit throw ClassCastException.
 */
public final class StateCollector implements FlowCollector {
    /**
     * Picks the branch in emit: 0 accounts, 1 cards, 2 a set for HintListFragment, 3 identities, 4
     * SSH keys, 5 TOTP, 6 search entries, and any other value captures one element.
     */
    public final int kind;
    /**
     * What the chosen branch writes to, e.g. an AppListFragment for kind 0, a SearchViewModel for
     * 6 or a Ref.ObjectRef for the default branch.
     */
    public final Object target;

    public StateCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuationCallback) {
        switch (kind) {
            case 0: {
                AccountState state = (AccountState) value;
                AppListFragment fragment = (AppListFragment) target;
                // Idle only logs and leaves both views untouched, so whatever was on screen stays
                // there during loading.
                if (state instanceof AccountIdle) {
                    AppUtilsKt.logDebug("正在加载...");
                } else if (state instanceof AccountResults) {
                    AppUtilsKt.logDebug("加载成功: count=" + ((AccountResults) state).getData().size());
                    List items = ((AccountResults) state).getData();
                    // An empty result is not submitted, so the adapter keeps its old items hidden
                    // behind the empty view; e.g. going from 3 items to 0 leaves those 3 in the
                    // gone list, and they reappear only when a non-empty list replaces them.
                    if (items.isEmpty()) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.adapter.submitList(items);
                    }
                } else if (state instanceof AccountError) {
                    AppUtilsKt.logWarn("加载失败: ".concat(((AccountError) state).getMessage()));
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    // requireContext throws if the fragment is no longer attached, so an error
                    // arriving after detach would crash here.
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.load_failed, ((AccountError) state).getMessage()), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            // Same handling as kind 0, applied to the card list fragment and bank card states.
            case 1: {
                BankCardState state = (BankCardState) value;
                CardListFragment fragment = (CardListFragment) target;
                if (state instanceof BankCardIdle) {
                    AppUtilsKt.logDebug("正在加载...");
                } else if (state instanceof BankCardResults) {
                    AppUtilsKt.logDebug("加载成功: count=" + ((BankCardResults) state).getData().size());
                    List items = ((BankCardResults) state).getData();
                    if (items.isEmpty()) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.adapter.submitList(items);
                    }
                } else if (state instanceof BankCardError) {
                    AppUtilsKt.logWarn("加载失败: ".concat(((BankCardError) state).getMessage()));
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.load_failed, ((BankCardError) state).getMessage()), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Unlike the list kinds, the set is submitted even when empty, which clears the
                // adapter; toList copies it in the set's iteration order.
                Set data = (Set) value;
                HintListFragment fragment = (HintListFragment) target;
                fragment.adapter.submitList(CollectionsKt.toList(data));
                boolean empty = data.isEmpty();
                // Only the empty view is toggled here; the recycler view's visibility is never
                // changed by this branch.
                fragment.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            // Same handling as kind 0, for identity states and the identity list fragment.
            case 3: {
                IdentityState state = (IdentityState) value;
                IdentityListFragment fragment = (IdentityListFragment) target;
                if (state instanceof IdentityIdle) {
                    AppUtilsKt.logDebug("正在加载...");
                } else if (state instanceof IdentityResults) {
                    AppUtilsKt.logDebug("加载成功: count=" + ((IdentityResults) state).getData().size());
                    List items = ((IdentityResults) state).getData();
                    if (items.isEmpty()) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.adapter.submitList(items);
                    }
                } else if (state instanceof IdentityError) {
                    AppUtilsKt.logWarn("加载失败: ".concat(((IdentityError) state).getMessage()));
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.load_failed, ((IdentityError) state).getMessage()), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            // Same handling as kind 0, for SSH key states and their list fragment.
            case 4: {
                SshKeyState state = (SshKeyState) value;
                SshKeyListFragment fragment = (SshKeyListFragment) target;
                if (state instanceof SshKeyIdle) {
                    AppUtilsKt.logDebug("正在加载...");
                } else if (state instanceof SshKeyResults) {
                    AppUtilsKt.logDebug("加载成功: count=" + ((SshKeyResults) state).getData().size());
                    List items = ((SshKeyResults) state).getData();
                    if (items.isEmpty()) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.adapter.submitList(items);
                    }
                } else if (state instanceof SshKeyError) {
                    AppUtilsKt.logWarn("加载失败: ".concat(((SshKeyError) state).getMessage()));
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.load_failed, ((SshKeyError) state).getMessage()), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            // Same handling as kind 0, for TOTP states and their list fragment.
            case 5: {
                TotpState state = (TotpState) value;
                TotpListFragment fragment = (TotpListFragment) target;
                if (state instanceof TotpIdle) {
                    AppUtilsKt.logDebug("正在加载...");
                } else if (state instanceof TotpResults) {
                    AppUtilsKt.logDebug("加载成功: count=" + ((TotpResults) state).getData().size());
                    List items = ((TotpResults) state).getData();
                    if (items.isEmpty()) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.adapter.submitList(items);
                    }
                } else if (state instanceof TotpError) {
                    AppUtilsKt.logWarn("加载失败: ".concat(((TotpError) state).getMessage()));
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.load_failed, ((TotpError) state).getMessage()), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                List entries = (List) value;
                SearchViewModel viewModel = (SearchViewModel) target;
                // Entries are mapped by mapItems, wrapped by successState and then published on
                // the view model's state holder, replacing its previous value.
                viewModel.state.setValue(viewModel.successState(viewModel.mapItems(entries)));
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 6 ends up here, so target must then be a Ref.ObjectRef.
            default: {
                // Keeps the first emitted value and stops the flow.
                ((Ref.ObjectRef) target).element = value;
                // The exception carries this collector as its owner, which kotlinx uses to tell
                // this abort apart from others; the value is stored first because nothing after
                // the throw runs.
                throw new AbortFlowException(this);
            }
        }
    }
}
