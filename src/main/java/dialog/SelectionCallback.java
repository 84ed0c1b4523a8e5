/*
 * Implemented by AppSelectedLambda, which forwards both values to its invoke.
 */
package dialog;

/**
 * Told which app the picker's confirm chose: its package name, and its name when known.
 */
public interface SelectionCallback {
    void onSelected(String packageName, String appName);
}
