// Stands in for two obfuscated names that share one: CallbackToFutureAdapter's entry point (static
// r makes a future that the resolver completes), and the support ActionBar that h.m_2.h() hands out
// (G = setDisplayHomeAsUpEnabled, M/N = setTitle).
package a;

import androidx.appcompat.app.ActionBar;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public class a_2 {
  private final ActionBar bar;

  public a_2(ActionBar bar) {
    this.bar = bar;
  }

  public static <T> ListenableFuture<T> r(CallbackToFutureAdapter.Resolver<T> resolver) {
    return CallbackToFutureAdapter.getFuture(resolver);
  }

  public void G(boolean showHomeAsUp) {
    bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public void M(int resId) {
    bar.setTitle(resId);
  }

  public void N(CharSequence title) {
    bar.setTitle(title);
  }
}
