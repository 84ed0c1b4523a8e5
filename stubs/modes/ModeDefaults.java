/** Stand-in name for the library default the merged class keeps for kind 27. */
package modes;

public final class ModeDefaults {
    public static final Object DEFAULT_MODE = new Object();

    private ModeDefaults() {
    }
}
