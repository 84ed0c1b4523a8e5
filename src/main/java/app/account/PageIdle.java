package app.account;

public final class PageIdle extends PageState {

   /**
    * Use only this instance: equals is identity-based, so another PageIdle would not match.
    */
   public static final PageIdle instance = new PageIdle();
}
