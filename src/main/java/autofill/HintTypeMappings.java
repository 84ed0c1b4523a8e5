/*
 * Lets a switch on HintType branch by ordinal through a fixed int table.
 */
package autofill;

import dev.galletix.codebook.model.enu.HintType;

/** Switch table over HintType: USERNAME maps to 1, PASSWORD to 2. */
public final class HintTypeMappings {
    public static final int[] CASE_BY_ORDINAL;

    static {
        // The table is sized to all HintType values, so every value not set below maps to 0, the
        // switch's default.
        int[] map = new int[HintType.values().length];
        map[HintType.USERNAME.ordinal()] = 1;
        map[HintType.PASSWORD.ordinal()] = 2;
        CASE_BY_ORDINAL = map;
    }

    private HintTypeMappings() {}
}
