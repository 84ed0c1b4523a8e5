package dialog;

/**
 * The app picker's result callback as AppSelectDialog holds it.
 */
public interface SearchHelper extends SelectionCallback {
}
