package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.viewpager2.widget.ViewPager2;

import app.model.storage.Template;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Base of the template print screen's binding: its setting rows, title, button, toolbar, pager and template. */
public abstract class BasePrintLayoutBinding extends e_2 {
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final TextView titleText;
    public final LinearLayout sixthRow;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;
    public Template page;

    public BasePrintLayoutBinding(View view, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow, TextView titleText, LinearLayout sixthRow, FloatingActionButton fab, MaterialToolbar toolbar, ViewPager2 pager) {
        super(0, view, null);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.titleText = titleText;
        this.sixthRow = sixthRow;
        this.fab = fab;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public abstract void setPage(Template page);
}
