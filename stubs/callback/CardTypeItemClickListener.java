/** Stand-in name for kotlinx.coroutines.flow.MutableStateFlow as the read-only view holds it. */
package callback;

public interface CardTypeItemClickListener {
}
