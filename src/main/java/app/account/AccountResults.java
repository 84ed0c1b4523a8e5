/*
 * Results state of the Account family, wrapping the list a search produced; equality and hashing
 * follow that list, and toString prints it.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AccountResults extends AccountState {

   public final List data;

   public AccountResults(List data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // Kept by reference as passed, so later changes to that list show through getData, equals
      // and hashCode.
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountResults)) {
         return false;
      } else {
         AccountResults that = (AccountResults)other;
         // List equality is element by element in order: results of [a, b] equal another of [a, b]
         // but not one of [b, a].
         if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // equals and hashCode both rest on the list alone, so results holding equal lists are equal.
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      // Prints as Success(...) rather than the class name, like every results state.
      return "Success(data=" + this.data + ")";
   }

   public final List getData() {
      return this.data;
   }
}
