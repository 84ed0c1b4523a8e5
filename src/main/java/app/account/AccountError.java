/*
 * Error state of the Account family, carrying one message that equals, hashCode and toString all
 * read; two instances are equal only when both are AccountError and their messages match.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class AccountError extends AccountState {
   public final String message;

   public AccountError(String message) {
      super();
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountError)) {
         return false;
      } else {
         AccountError that = (AccountError)other;
         // areEqual counts two nulls as equal, so AccountError("x") equals another
         // AccountError("x"), but not BankCardError("x"), which fails the instanceof check.
         if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode dereferences message while the constructor accepts any value, so only a non-null
      // message can be hashed.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      // Prints as Error(...), the same label every error state uses, not the class name.
      return common.CodeHelpers.appendAndFinish(new StringBuilder("Error(message="), this.message, ")");
   }

   public final String getMessage() {
      return this.message;
   }
}
