package recycler;

import java.util.Collections;
import java.util.List;

/** Stand-in for ListAdapter's private AsyncListDiffer as the code reads it: the current list, kept in step by the adapter. */
public class ListDiffer {
    public List currentList = Collections.emptyList();
}
