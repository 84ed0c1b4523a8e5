package app.account;

/**
 * Common base of the Item idle, results and error states.
 */
public abstract class ItemState implements UiState {
}
