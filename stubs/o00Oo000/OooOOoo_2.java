/** Stand-in name for kotlinx.coroutines.CoroutineScope. */
package o00Oo000;

public interface OooOOoo_2 extends kotlinx.coroutines.CoroutineScope {
}
