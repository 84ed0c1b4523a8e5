/** Stand-in name for androidx.appcompat.widget.SearchView.OnQueryTextListener; filterList is onQueryTextChange. */
package paging;

import androidx.appcompat.widget.SearchView;

public interface SshKeyDaoImpl extends SearchView.OnQueryTextListener {
    void filterList(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        filterList(newText);
        return true;
    }
}
