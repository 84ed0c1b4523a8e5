package app.account;

public final class SavedIdle extends SavedState {

   /**
    * Use only this instance: equals is identity-based, so another SavedIdle would not match.
    */
   public static final SavedIdle instance = new SavedIdle();

}
