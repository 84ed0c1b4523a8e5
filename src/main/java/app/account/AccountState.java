package app.account;

/**
 * Common base of the Account idle, results and error states.
 */
public abstract class AccountState implements UiState {
}
