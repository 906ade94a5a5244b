/*
 * Immutable value pairing an integer control code with a URL string; it is parcelled as the URL
 * followed by the int, so whatever reads the parcel back must take them in that order.
 */
package app.ait;

import app.utils.AitCreator;

import android.os.Parcel;
import android.os.Parcelable;

import parsing.ParseItem;

public final class AitEntry implements ParseItem {
    public static final Parcelable.Creator<AitEntry> CREATOR = new AitCreator(3);
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String str = this.url;
        // Capacity is the URL's printed length (4 for null, printed as "null") plus 33: 22 fixed
        // characters plus up to 11 for the int, as in "-2147483648", so the builder need not grow.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 33);
        sb.append("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
