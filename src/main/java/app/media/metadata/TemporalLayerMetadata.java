/*
 * Immutable pair of a capture frame rate and a layer count, with value equality, a matching hash,
 * a readable form and Parcel round-tripping. The Parcel constructor reads a float and then an int,
 * the same order writeToParcel writes them.
 */
package app.media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import parsing.ParseItem;

import app.utils.AitCreator;

public final class TemporalLayerMetadata implements ParseItem {
    public static final Parcelable.Creator<TemporalLayerMetadata> CREATOR = new AitCreator(24);
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public TemporalLayerMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        super();
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    public TemporalLayerMetadata(Parcel in) {
        super();
        this.captureFrameRate = in.readFloat();
        this.svcTemporalLayerCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null && TemporalLayerMetadata.class == other.getClass()) {
            if(this.captureFrameRate != ((TemporalLayerMetadata)other).captureFrameRate || this.svcTemporalLayerCount != ((TemporalLayerMetadata)other).svcTemporalLayerCount) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Adds 527 to the float's hash, multiplies by 31 and adds the count. For example, rate 0
        // and 2 layers give 527 * 31 + 2 = 16339.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 0x1F + this.svcTemporalLayerCount;
    }

    @Override
    public String toString() {
        float frameRate = this.captureFrameRate;
        int layerCount = this.svcTemporalLayerCount;
        // 0x49 (73) is only the builder's starting capacity, and the builder grows if the text is
        // longer.
        return new StringBuilder(0x49).append("smta: captureFrameRate=").append(frameRate).append(", svcTemporalLayerCount=").append(layerCount).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }
}
