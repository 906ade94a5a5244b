/*
 * Holds a list of Segment objects and rejects, at construction, any segment that starts before the
 * previous one ends. Equality, hashing and Parcel writing are all handed to the list itself.
 */
package app.media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parsing.ParseItem;

import app.utils.AitCreator;

import mediautil.Checks;

import androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment;

public final class SlowMotionData2 implements ParseItem {
    public static final Parcelable.Creator<SlowMotionData2> CREATOR = new AitCreator(22);
    /**
     * Stored as passed in, without a copy. equals, hashCode and writeToParcel all work from this
     * list.
     */
    public final ArrayList segments;

    public SlowMotionData2(ArrayList segments) {
        super();
        this.segments = segments;
        // segments must not overlap: each one starts no earlier than the previous one ends
        boolean isErrorSegment = false;
        if(!segments.isEmpty()) {
            // Each segment is checked only against the one before it. [0,1000] then [1000,2000]
            // passes because touching ends are allowed, while [0,1000] then [500,1500] stops the
            // loop with the flag set. An empty or one-item list skips the check.
            long previousSegmentEndTimeUs = ((Segment)segments.get(0)).endTimeMs;
            int i;
            for(i = 1; i < segments.size(); ++i) {
                if(((Segment)segments.get(i)).startTimeMs < previousSegmentEndTimeUs) {
                    isErrorSegment = true;
                    break;
                }

                previousSegmentEndTimeUs = ((Segment)segments.get(i)).endTimeMs;
            }
        }

        Checks.checkArgument(!isErrorSegment);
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

        if(other != null && SlowMotionData2.class == other.getClass()) {
            SlowMotionData2 data = (SlowMotionData2)other;
            return this.segments.equals(data.segments);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public String toString() {
        String segmentsText = String.valueOf(this.segments);
        // 21 is the length of the fixed prefix "SlowMotion: segments=", so the builder starts at
        // exactly the final size.
        return new StringBuilder(segmentsText.length() + 21).append("SlowMotion: segments=").append(segmentsText).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.segments);
    }
}
