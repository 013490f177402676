// Stands in for SingleDateSelector: a = the selected day (UTC millis), kept with the selection.
package com.google.android.material.datepicker;

public class w_2 extends SingleDateSelector {
    public Long a;

    @Override
    public Long getSelection() {
        return a;
    }

    @Override
    public void setSelection(Long selection) {
        super.setSelection(selection);
        a = selection;
    }

    @Override
    public void select(long selection) {
        super.select(selection);
        a = selection;
    }
}
