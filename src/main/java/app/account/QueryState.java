package app.account;

/**
 * Common base of the Query idle, results and error states.
 */
public abstract class QueryState implements UiState {
}
