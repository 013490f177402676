package uri;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/** A document scan's result ("extra_scanning_result"): its page images and, if made, its PDF. */
public final class ParcelableGroup implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator(2);

    public final ArrayList<ParcelableUri> pages;
    public final ParcelableLink pdf;

    public ParcelableGroup(ArrayList<ParcelableUri> pages, ParcelableLink pdf) {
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
