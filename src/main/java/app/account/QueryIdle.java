package app.account;

public final class QueryIdle extends QueryState {

   /**
    * Use only this instance: equals is identity-based, so another QueryIdle would not match.
    */
   public static final QueryIdle instance = new QueryIdle();

}
