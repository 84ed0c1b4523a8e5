package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates for every app that uses data
 * binding. The app has no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
