/*
 * Turns a set of use cases into a value key of their info ids, copied in the set's iteration
 * order; equality and hashing follow that list, so the same ids in another order make a different
 * key.
 */
package app.camera.internal;

import app.core.UseCase;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class UseCaseKeys {
   public final ArrayList keys = new ArrayList<>();

   public UseCaseKeys(LinkedHashSet useCases) {
      for (UseCase useCase : (LinkedHashSet<UseCase>) useCases) {
         this.keys.add(useCase.getInfo().getId());
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof UseCaseKeys ? this.keys.equals(((UseCaseKeys) other).keys) : false;
   }

   @Override
   public final int hashCode() {
      return this.keys.hashCode() * 53;
   }
}
