/*
 * Holds one stream event message as fixed fields and writes them into a Parcel. writeToParcel puts
 * them in declaration order: the two strings, then the two longs, then the byte array. Any code
 * that rebuilds the event must read them back in that same order.
 */
package event;

import android.os.Parcel;

import parsing.ParseItem;

/** An event message of a media stream (an emsg box): its scheme and value, duration, id and data. */
public final class SubtitleEvent implements ParseItem {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public SubtitleEvent(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public int describeContents() {
        // Zero means the written fields carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(schemeIdUri);
        parcel.writeString(value);
        parcel.writeLong(durationMs);
        parcel.writeLong(id);
        parcel.writeByteArray(messageData);
    }
}
