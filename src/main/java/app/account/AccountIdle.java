/*
 * Idle state of the Account family: a stateless class reached through one shared instance.
 */
package app.account;

public final class AccountIdle extends AccountState {

   /**
    * Use only this instance: equals is identity-based, so another AccountIdle would not match.
    */
   public static final AccountIdle instance = new AccountIdle();

}
