// Stands in for CallbackToFutureAdapter's entry point (obfuscated): r makes a future that the
// resolver completes.
package a;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public final class a_2 {
  private a_2() {}

  public static <T> ListenableFuture<T> r(CallbackToFutureAdapter.Resolver<T> resolver) {
    return CallbackToFutureAdapter.getFuture(resolver);
  }
}
