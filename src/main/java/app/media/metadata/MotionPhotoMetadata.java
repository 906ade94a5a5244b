/*
 * Immutable record of five long values: photo start, photo size, photo presentation time, video
 * start and video size. It provides value equality, a matching hash, a readable form and Parcel
 * round-tripping. The Parcel constructor reads the fields in the order writeToParcel writes them,
 * so the two must change together.
 */
package app.media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import parsing.ParseItem;

import app.utils.AitCreator;

import hashing.HashUtil;

public final class MotionPhotoMetadata implements ParseItem {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new AitCreator(21);
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        super();
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * All five fields are longs, so a change to the read order would not fail; it would silently
     * swap values.
     */
    public MotionPhotoMetadata(Parcel in) {
        super();
        this.photoStartPosition = in.readLong();
        this.photoSize = in.readLong();
        this.photoPresentationTimestampUs = in.readLong();
        this.videoStartPosition = in.readLong();
        this.videoSize = in.readLong();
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

        if(other != null && MotionPhotoMetadata.class == other.getClass()) {
            // The getClass check means only another MotionPhotoMetadata can be equal, and then
            // only when all five fields match exactly.
            if(this.photoStartPosition != ((MotionPhotoMetadata)other).photoStartPosition || this.photoSize != ((MotionPhotoMetadata)other).photoSize || this.photoPresentationTimestampUs != ((MotionPhotoMetadata)other).photoPresentationTimestampUs || this.videoStartPosition != ((MotionPhotoMetadata)other).videoStartPosition || this.videoSize != ((MotionPhotoMetadata)other).videoSize) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 527, and for each field in the order equals checks, multiplies by 31 and adds
        // HashUtil.hashLong of that field.
        return ((((527 + HashUtil.hashLong(this.photoStartPosition)) * 0x1F + HashUtil.hashLong(this.photoSize)) * 0x1F + HashUtil.hashLong(this.photoPresentationTimestampUs)) * 0x1F + HashUtil.hashLong(this.videoStartPosition)) * 0x1F + HashUtil.hashLong(this.videoSize);
    }

    @Override
    public String toString() {
        long startPosition = this.photoStartPosition;
        long size = this.photoSize;
        long presentationTimestamp = this.photoPresentationTimestampUs;
        long videoStart = this.videoStartPosition;
        long videoLength = this.videoSize;
        // 0xDA (218) is only the builder's starting capacity. Longer text makes it grow, and
        // nothing is cut off.
        return new StringBuilder(0xDA).append("Motion photo metadata: photoStartPosition=").append(startPosition).append(", photoSize=").append(size).append(", photoPresentationTimestampUs=").append(presentationTimestamp).append(", videoStartPosition=").append(videoStart).append(", videoSize=").append(videoLength).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.photoStartPosition);
        dest.writeLong(this.photoSize);
        dest.writeLong(this.photoPresentationTimestampUs);
        dest.writeLong(this.videoStartPosition);
        dest.writeLong(this.videoSize);
    }
}
