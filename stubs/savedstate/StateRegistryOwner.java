/** Stand-in name for androidx.savedstate.SavedStateRegistryOwner. */
package savedstate;

public interface StateRegistryOwner extends androidx.savedstate.SavedStateRegistryOwner {
}
