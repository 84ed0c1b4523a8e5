package app.account;

public final class SearchIdle extends SearchState {

   /**
    * Use only this instance: equals is identity-based, so another SearchIdle would not match.
    */
   public static final SearchIdle instance = new SearchIdle();

}
