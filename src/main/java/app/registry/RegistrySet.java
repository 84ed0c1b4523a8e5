/*
 * Exposes one static, insertion-ordered LinkedHashSet named registry, shared by all callers.
 */
package app.registry;

import java.util.LinkedHashSet;

public abstract class RegistrySet {
    public static final LinkedHashSet registry = new LinkedHashSet();

    static {
        final LinkedHashSet set = new LinkedHashSet();
    }
}
