/*
 * Idle state of the Tag family: a stateless class reached through one shared instance.
 */
package app.account;

public final class TagIdle extends TagState {

   /**
    * Use only this instance: equals is identity-based, so another TagIdle would not match.
    */
   public static final TagIdle instance = new TagIdle();

}
