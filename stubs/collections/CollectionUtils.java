/** Stand-in name for kotlin.collections.CollectionsKt.collectionSizeOrDefault(it, 10); same as collections.ListUtils. */
package collections;

public class CollectionUtils extends ListUtils {
}
