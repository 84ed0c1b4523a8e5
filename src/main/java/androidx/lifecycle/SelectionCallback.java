package androidx.lifecycle;

/**
 * Project callback (its name was placed in this package by the build): run after a drawer tag
 * entry has been selected.
 */
public interface SelectionCallback {
    Object invoke();
}
