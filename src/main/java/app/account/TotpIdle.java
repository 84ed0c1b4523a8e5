/*
 * Idle state of the Totp family: a stateless class reached through one shared instance.
 */
package app.account;

public final class TotpIdle extends TotpState {

   /**
    * Use only this instance: equals is identity-based, so another TotpIdle would not match.
    */
   public static final TotpIdle instance = new TotpIdle();

}
