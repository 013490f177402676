package uri;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;
import java.util.List;

/**
 * A document scan's result ("extra_scanning_result"): its page images and, if made, its PDF. The
 * scanner result the stand-in names I4.c_2, so code reading either name gets one object.
 */
public final class ParcelableGroup extends I4.c_2 implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator(2);

    public final ArrayList<ParcelableUri> pages;
    public final ParcelableLink pdf;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ParcelableGroup(ArrayList<ParcelableUri> pages, ParcelableLink pdf) {
        super((List) pages);
        this.pages = pages;
        this.pdf = pdf;
    }

    public ArrayList<ParcelableUri> getItems() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pages);
        dest.writeParcelable(pdf, flags);
    }
}
