package results;

/** Stand-in name for an empty slot of RecyclerView's view pool (dead library code builds a list of them). */
public class ResultItem {
}
