/*
 * Rebuilds parsed media entries from a Parcel. One creator serves a single kind, fixed when it is
 * made, and both createFromParcel and newArray branch on that same kind, so a kind outside the
 * handled five throws from either method.
 */
package app.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.ait.AitEntry;
import app.media.metadata.MetadataEntry;
import app.media.metadata.MotionPhotoMetadata;
import app.media.metadata.SlowMotionData2;
import app.media.metadata.TemporalLayerMetadata;

/**
 * The Parcelable creator of the parsed media entries; kind picks the class: 3 AitEntry,
 * 20 MetadataEntry, 21 MotionPhotoMetadata, 22 SlowMotionData2, 24 TemporalLayerMetadata. Each
 * reads in the order that its class's writeToParcel writes.
 */
@SuppressWarnings("rawtypes")
public final class AitCreator implements Parcelable.Creator {
    public final int kind;

    public AitCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 3: {
                // The url is read before the int because that is their order in the parcel, though
                // AitEntry's constructor takes them the other way round.
                String url = in.readString();
                return new AitEntry(in.readInt(), url);
            }
            case 20:
                return new MetadataEntry(in);
            case 21:
                return new MotionPhotoMetadata(in);
            case 22: {
                ArrayList segments = new ArrayList();
                // readList fills the raw list in place, loading the stored elements' classes
                // through SlowMotionData2's class loader.
                in.readList(segments, SlowMotionData2.class.getClassLoader());
                return new SlowMotionData2(segments);
            }
            case 24:
                return new TemporalLayerMetadata(in);
            default:
                // Reached only when the creator was made with an unhandled kind.
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new AitEntry[size];
            case 20:
                return new MetadataEntry[size];
            case 21:
                return new MotionPhotoMetadata[size];
            case 22:
                return new SlowMotionData2[size];
            case 24:
                return new TemporalLayerMetadata[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }
}
