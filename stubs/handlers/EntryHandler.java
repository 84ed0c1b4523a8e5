/** Stand-in name for the library handler the merged lambda's default branch wraps. */
package handlers;

public class EntryHandler {
}
