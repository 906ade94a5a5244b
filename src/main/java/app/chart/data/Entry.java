package app.chart.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

/**
 * One chart entry holding a y-value, an x-value and optional attached data.
 */
public class Entry implements Parcelable
{
    /**
     * y-value
     */
    public float y;
    /**
     * x-value
     */
    public float x;
    /**
     * Optional attached data object
     */
    public Parcelable data;

    @Override
    public final int describeContents()
    {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The order is x, then y, then a 1/0 flag, and data only after a 1. The reader must
        // consume the fields in the same order.
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        if (this.data != null) {
            dest.writeInt(1);
            dest.writeParcelable(this.data, flags);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * returns a string representation of the entry containing x- and y-value
     */
    @Override
    public final String toString()
    {
        return "Entry, x: " + x + " y: " + y;
    }
    public static final Creator<Entry> CREATOR = new ParcelCreator(14);
}
