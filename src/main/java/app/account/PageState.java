package app.account;

/**
 * Common base of the Page idle, results and error states.
 */
public abstract class PageState implements UiState {
}
