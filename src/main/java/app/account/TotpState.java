package app.account;

/**
 * Common base of the Totp idle, results and error states.
 */
public abstract class TotpState implements UiState {

}
