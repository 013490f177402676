// Stands in for Material's Snackbar as the minified library names it: h(view, text, duration)
// makes one, field h is its context, i sets its action and j shows it. It hands on to Snackbar.
package H3;

import android.content.Context;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

public class l_2 {
  public final Context h;
  private final Snackbar snackbar;

  private l_2(Snackbar snackbar) {
    this.snackbar = snackbar;
    this.h = snackbar.getContext();
  }

  public static l_2 h(View view, CharSequence text, int duration) {
    return new l_2(Snackbar.make(view, text, duration));
  }

  public l_2 i(CharSequence text, View.OnClickListener listener) {
    snackbar.setAction(text, listener);
    return this;
  }

  public void j() {
    snackbar.show();
  }
}
