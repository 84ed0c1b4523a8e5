package app.account;

public final class ItemIdle extends ItemState {

   /**
    * Use only this instance: equals is identity-based, so another ItemIdle would not match.
    */
   public static final ItemIdle instance = new ItemIdle();

}
