/*
 * Idle state of the Identity family: a stateless class reached through one shared instance.
 */
package app.account;

public final class IdentityIdle extends IdentityState {

   /**
    * Use only this instance: equals is identity-based, so another IdentityIdle would not match.
    */
   public static final IdentityIdle instance = new IdentityIdle();

}
