package androidx.lifecycle;

/** Stand-in name for the Lifecycle of an owner: OooO00o = addObserver, OooO0o = removeObserver. */
public final class OooOo0o_2 {
    private final LifecycleOwner owner;

    public OooOo0o_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void OooO00o(LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    public void OooO0o(LifecycleObserver observer) {
        owner.getLifecycle().removeObserver(observer);
    }
}
