/*
 * Marker type for the values SearchViewModel publishes through its state flow.
 */
package app.account;

public interface UiState {
}
