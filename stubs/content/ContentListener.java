/** Stand-in name for a library listener interface of the merged class (no members are called through it). */
package content;

public interface ContentListener {
}
