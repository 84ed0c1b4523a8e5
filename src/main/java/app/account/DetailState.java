package app.account;

/**
 * Common base of the Detail idle, results and error states.
 */
public abstract class DetailState implements UiState {

}
