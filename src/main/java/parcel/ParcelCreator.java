package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.chart.data.Entry;

/**
 * Parcelable.Creator shared by several types, picked by kind. Kind 14 reads a chart Entry in the
 * order Entry.writeToParcel writes it: x, y, a 1/0 flag, then the attached data after a 1.
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind == 14) {
            Entry entry = new Entry();
            entry.x = source.readFloat();
            entry.y = source.readFloat();
            if (source.readInt() == 1) {
                entry.data = source.readParcelable(Entry.class.getClassLoader());
            }
            return entry;
        }
        throw new IllegalStateException("No parcel reader for kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 14) {
            return new Entry[size];
        }
        throw new IllegalStateException("No parcel reader for kind " + kind);
    }
}
