package app.option;

/**
 * Base of the biometric status AuthManager.getAuthenticatorStatus() returns: DefaultOption when
 * biometrics can be used, otherwise one of the OptionKind reasons (under OptionBase).
 */
public abstract class BaseOption {
}
