// Stands in for material's NavigationMenuPresenter (obfuscated name and members): a the menu view,
// b the header layout, s0 the menu view's default top padding, q0 whether the view sits behind
// the status bar.
// The members its menu adapter reads (the served presenter keeps them package-private): c the
// menu, f the inflater; X/Y the subheader text appearance and colour, Z the item text appearance,
// c0 bold active text, d0 the text colour, e0 the icon tint, f0/g0 the item background and
// foreground, h0/i0 the item horizontal and vertical padding, j0 the icon padding, k0 the icon
// size (used when p0 is set), l0/m0 the divider insets, n0/o0 the subheader insets, r0 the item
// max lines, t0 the separator padding and v0 the item click listener; defaults are the served
// presenter's.
package v3;

import android.view.View;
import android.widget.LinearLayout;

public class r_2 {
    public View a;
    public LinearLayout b;
    public int s0;
    public boolean q0;

    public androidx.appcompat.view.menu.MenuBuilder c;
    public android.view.LayoutInflater f;
    public int X;
    public android.content.res.ColorStateList Y;
    public int Z;
    public boolean c0 = true;
    public android.content.res.ColorStateList d0;
    public android.content.res.ColorStateList e0;
    public android.graphics.drawable.Drawable f0;
    public android.graphics.drawable.Drawable g0;
    public int h0;
    public int i0;
    public int j0;
    public int k0;
    public int l0;
    public int m0;
    public int n0;
    public int o0;
    public boolean p0;
    public int r0 = 1;
    public int t0;
    public View.OnClickListener v0;
}
