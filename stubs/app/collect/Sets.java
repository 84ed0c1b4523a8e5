/** Stand-in name for kotlin.collections.CollectionsKt.toMutableSet; same as collections.SetHelpers. */
package app.collect;

public class Sets extends collections.SetHelpers {
}
