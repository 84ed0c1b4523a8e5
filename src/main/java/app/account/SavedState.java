package app.account;

/**
 * Common base of the Saved idle, results and error states.
 */
public abstract class SavedState implements UiState {

}
