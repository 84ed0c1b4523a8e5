package recycler;

import androidx.recyclerview.widget.DiffUtil;

/** Stand-in name for DiffUtil.ItemCallback over untyped items. */
public abstract class ItemCallback extends DiffUtil.ItemCallback<Object> {
}
