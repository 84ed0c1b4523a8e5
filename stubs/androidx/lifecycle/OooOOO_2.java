package androidx.lifecycle;

/** Stand-in name for Lifecycle.State. */
public enum OooOOO_2 {
    DESTROYED(Lifecycle.State.DESTROYED),
    INITIALIZED(Lifecycle.State.INITIALIZED),
    CREATED(Lifecycle.State.CREATED),
    STARTED(Lifecycle.State.STARTED),
    RESUMED(Lifecycle.State.RESUMED);

    public final Lifecycle.State state;

    OooOOO_2(Lifecycle.State state) {
        this.state = state;
    }
}
