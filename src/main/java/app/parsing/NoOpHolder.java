/*
 * Final class with no fields, methods or declared constructors.
 */
package app.parsing;

public final class NoOpHolder {
}
