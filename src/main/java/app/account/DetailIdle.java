package app.account;

public final class DetailIdle extends DetailState {

   /**
    * Use only this instance: equals is identity-based, so another DetailIdle would not match.
    */
   public static final DetailIdle instance = new DetailIdle();

}
