/** Stand-in name for the library entry the merged lambda's default branch wraps. */
package filter;

public class FilterEntry {
}
