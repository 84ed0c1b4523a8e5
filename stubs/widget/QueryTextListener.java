/** Stand-in name for androidx.appcompat.widget.SearchView.OnQueryTextListener; filterList is onQueryTextChange. */
package widget;

import androidx.appcompat.widget.SearchView;

public interface QueryTextListener extends SearchView.OnQueryTextListener {
    void filterList(String query);

    /**
     * Fixed to return true; the library interface leaves this method abstract.
     */
    @Override
    default boolean onQueryTextChange(String newText) {
        filterList(newText);
        return true;
    }
}
