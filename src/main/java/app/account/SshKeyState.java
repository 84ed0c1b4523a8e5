package app.account;

/**
 * Common base of the SshKey idle, results and error states.
 */
public abstract class SshKeyState implements UiState {
}
