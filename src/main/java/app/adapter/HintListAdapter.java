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

/**
 * Shows a list of hint strings, each row with its text and a delete button.
 */
public final class HintListAdapter extends CodeBookAdapter {

    public final HintAction callback;

    public HintListAdapter(HintAction hintAction) {
        super(new ItemDiffCallback(3));
        this.callback = hintAction;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = R.layout.item_hint;
        View inflate = from.inflate(i2, viewGroup, false);
        // Lookups run in order, and the id is updated before each one, so the exception names the
        // first missing view.
        int i3 = R.id.btn_delete;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btn_delete);
        if (imageButton != null) {
            i3 = R.id.tv_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_hint);
            if (textView != null) {
                MultiLayoutBinding tagEditDialogBinding = new MultiLayoutBinding((MaterialCardView) inflate, imageButton, textView, 6);
                return new HintViewHolder(this, tagEditDialogBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    /**
     * The delete button passes the hint text to the callback through action 0 of
     * ActionClickListener2. Two identical hints give the callback the same value.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        String str = (String) item;
        MultiLayoutBinding binding = hintViewHolder.binding;
        ((TextView) binding.hintText).setText(str);
        ((ImageButton) binding.deleteButton).setOnClickListener(new ActionClickListener2(0, hintViewHolder.owner, str));
    }
}
