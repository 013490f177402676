package stubs;

import android.view.ViewStub;

/** viewstub.ViewStubHolder, as the binding mapper names it. */
public final class ViewStubHolder extends viewstub.ViewStubHolder {
    public ViewStubHolder(ViewStub viewStub) {
        super(viewStub);
    }
}
