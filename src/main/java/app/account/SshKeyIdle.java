/*
 * Idle state of the SshKey family: a stateless class reached through one shared instance.
 */
package app.account;

public final class SshKeyIdle extends SshKeyState {

   /**
    * Use only this instance: equals is identity-based, so another SshKeyIdle would not match.
    */
   public static final SshKeyIdle instance = new SshKeyIdle();
}
