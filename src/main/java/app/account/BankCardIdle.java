/*
 * Idle state of the BankCard family: a stateless class reached through one shared instance.
 */
package app.account;

public final class BankCardIdle extends BankCardState {

   /**
    * Use only this instance: equals is identity-based, so another BankCardIdle would not match.
    */
   public static final BankCardIdle instance = new BankCardIdle();

}
