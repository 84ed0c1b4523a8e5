/** Stand-in name for kotlin.collections.SetsKt.setOf(vararg); same as collections.SetUtils. */
package app.collect;

public class SetFactory extends collections.SetUtils {
}
