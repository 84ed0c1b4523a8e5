/** Stand-in name for kotlin.collections.EmptyList (emptyList()). */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Constants {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();

    private Constants() {
    }
}
