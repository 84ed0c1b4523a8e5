package app.account;

/**
 * Common base of the Identity idle, results and error states.
 */
public abstract class IdentityState implements UiState {
}
