package app.account;

/**
 * Common base of the Tag idle, results and error states.
 */
public abstract class TagState implements UiState {

}
