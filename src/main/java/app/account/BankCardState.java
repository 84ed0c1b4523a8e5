package app.account;

/**
 * Common base of the BankCard idle, results and error states.
 */
public abstract class BankCardState implements UiState {
}
