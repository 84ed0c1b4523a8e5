package pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name for FragmentStateAdapter's DataSetChangeObserver: every change counts as a data
 * set change. Kind 0 hands it to the lifecycle enforcer (the only kind the code builds).
 */
public class DataObserver extends RecyclerView.AdapterDataObserver {
    private final int kind;
    private final Object target;

    public DataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        if (kind == 0) {
            ((PagerHelper) target).updateMaxLifecycle(true);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
