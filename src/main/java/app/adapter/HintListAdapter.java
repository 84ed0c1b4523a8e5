/*
 * Shows a list of hint strings, each row with a delete button that passes its hint to the
 * HintAction supplied at construction. Rows are inflated from item_hint, and their button and text
 * views are looked up before the holder is built. Binding sets the text and attaches a fresh
 * ActionClickListener2 with action 0 to the button.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import dev.galletix.codebook.R;

import app.binding.MultiLayoutBinding;

import app.settings.HintAction;

import listing.CodeBookAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.viewbinding.ViewBindings;

public final class HintListAdapter extends CodeBookAdapter {

    /**
     * Called with the row's hint string when its delete button is clicked; this adapter does not
     * change its own list.
     */
    public final HintAction callback;

    public HintListAdapter(HintAction hintAction) {
        super(new ItemDiffCallback(3));
        this.callback = hintAction;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.item_hint;
        View root = inflater.inflate(layoutId, parent, false);
        // viewId follows the lookup in progress, so the exception names the first missing child,
        // for example tv_hint when only the button was found.
        int viewId = R.id.btn_delete;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.btn_delete);
        if (imageButton != null) {
            viewId = R.id.tv_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_hint);
            if (textView != null) {
                MultiLayoutBinding rowBinding = new MultiLayoutBinding((MaterialCardView) root, imageButton, textView, 6);
                return new HintViewHolder(this, rowBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        String hint = (String) item;
        // The listener is rebuilt on each bind so a recycled row deletes the hint it currently
        // shows.
        MultiLayoutBinding binding = hintViewHolder.binding;
        ((TextView) binding.hintText).setText(hint);
        ((ImageButton) binding.deleteButton).setOnClickListener(new ActionClickListener2(0, hintViewHolder.owner, hint));
    }
}
