/*
 * Shows the tags on a settings screen and lets each one be edited or deleted. onCreateView
 * inflates the layout and keeps its views in binding. onViewCreated builds the adapter from the
 * two TagActionLambda actions, attaches it to the recycler view, adds a menu provider and starts
 * TagListCollector in the view's lifecycle scope. binding exists only between onCreateView and
 * onDestroyView, so anything that reads it must run while the view exists. Editing goes through
 * showTagEditDialog, which hands the tag to TagEditDialogFragment and gets the result back through
 * a DialogResultListener.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.binding.MultiLayoutBinding;
import app.vault.Tag;
import dev.galletix.codebook.R;
import dialog.TagEditDialogFragment;
import lazy.SynchronizedLazy;
import selection.DialogResultListener;
import kotlinx.coroutines.BuildersKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TagManageFragment extends Fragment {
    /**
     * Created anew each time the view is created, so it follows the view's lifetime rather than
     * the fragment's.
     */
    public AppListAdapter adapter;
    public MultiLayoutBinding binding;
    public final SynchronizedLazy tagHelper = new SynchronizedLazy(SettingsValueProvider.CODE_BOOK_SEARCH);

    /**
     * Static so TagActionLambda can call it with the fragment passed in. The tag travels in the
     * dialog's arguments under key "tag". The callback is a DialogResultListener bound to this
     * fragment and the same tag. The dialog is shown on the parent fragment manager with tag
     * "tag_edit".
     */
    public static final void showTagEditDialog(TagManageFragment tagManageFragment, Tag tag) {
        DialogResultListener resultListener = new DialogResultListener(4, tagManageFragment, tag);
        TagEditDialogFragment editDialog = new TagEditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag", tag);
        editDialog.setArguments(bundle);
        editDialog.callback = resultListener;
        editDialog.show(tagManageFragment.getParentFragmentManager(), "tag_edit");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_tag_manage, viewGroup, false);
        // i holds the ID currently being looked up, so the exception below can name the first view
        // that is missing.
        int i = R.id.empty_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.empty_view);
        if (textView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
            if (recyclerView != null) {
                // The layout's root is cast to FrameLayout, so fragment_tag_manage must have a
                // FrameLayout at its root.
                FrameLayout root = (FrameLayout) inflate;
                this.binding = new MultiLayoutBinding(root, textView, recyclerView, 5);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // Reached only when either child view is missing. The message gives the resource name of
        // the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected while the fragment object
        // itself lives on. Later reads of binding must allow for null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapter = new AppListAdapter(new TagActionLambda(this, 0), new TagActionLambda(this, 1));
        MultiLayoutBinding tagEditDialogBinding = this.binding;
        // binding was set in onCreateView, which the framework runs before this method, so this
        // check holds in normal lifecycle order.
        Intrinsics.checkNotNull(tagEditDialogBinding);
        RecyclerView recyclerView = (RecyclerView) tagEditDialogBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        AppListAdapter appListAdapter = this.adapter;
        if (appListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(appListAdapter);
        // Registered against the view lifecycle owner, so the menu entries are removed when the
        // view is destroyed.
        requireActivity().addMenuProvider(new ManageMenuProvider(2, this), getViewLifecycleOwner());
        // Launched in the view's lifecycle scope, so the collector coroutine is cancelled when the
        // view is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TagListCollector(this, null));
    }
}
