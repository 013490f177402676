// Stands in for material's NavigationMenuPresenter (obfuscated name and members): a the menu view,
// b the header layout, s0 the menu view's default top padding, q0 whether the view sits behind
// the status bar.
package v3;

import android.view.View;
import android.widget.LinearLayout;

public class r_2 {
    public View a;
    public LinearLayout b;
    public int s0;
    public boolean q0;
}
