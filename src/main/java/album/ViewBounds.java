/*
 * Carries a card's on-screen rectangle between screens inside a Parcel: writeToParcel writes x, y,
 * width and height as four ints, and the Parcel constructor reads them back in that same order, so
 * both must change together.
 */
package album;

import android.os.Parcel;
import android.os.Parcelable;

/** Where a card sat on screen, handed to the player page so it can open from that spot. */
public class ViewBounds implements Parcelable {
    public int x;
    public int y;
    public int width;
    public int height;

    public ViewBounds() {
    }

    protected ViewBounds(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flag bits are set.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild a ViewBounds from a Parcel.
     */
    public static final Creator<ViewBounds> CREATOR = new Creator<ViewBounds>() {
        @Override
        public ViewBounds createFromParcel(Parcel in) {
            return new ViewBounds(in);
        }

        @Override
        public ViewBounds[] newArray(int size) {
            return new ViewBounds[size];
        }
    };
}
