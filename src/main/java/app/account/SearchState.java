package app.account;

/**
 * Common base of the Search idle, results and error states.
 */
public abstract class SearchState implements UiState {
}
