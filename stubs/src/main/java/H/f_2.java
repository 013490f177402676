// Stands in for CameraX's Futures helper (obfuscated): f transforms a future's value (Guava).
package H;

import androidx.arch.core.util.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class f_2 {
  private f_2() {}

  public static <I, O> ListenableFuture<O> f(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
    return Futures.transform(input, function::apply, executor);
  }

  /** The identity function. */
  public static final r.a_2 a_3 = input -> input;
}
