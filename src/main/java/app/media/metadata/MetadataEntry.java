/*
 * Immutable metadata item holding a string key, a raw byte value and two int fields, with value
 * equality and Parcel support. writeToParcel and the Parcel constructor must keep the same order:
 * key, value bytes, dataType, then locale.
 */
package app.media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import mediautil.MediaUtil;

import parsing.ParseItem;

import app.utils.AitCreator;

public final class MetadataEntry implements ParseItem {
    public static final Parcelable.Creator<MetadataEntry> CREATOR = new AitCreator(20);
    public final int dataType;
    public final String key;
    public final int locale;
    public final byte[] value;

    public MetadataEntry(String key, byte[] value, int dataType, int locale) {
        super();
        this.key = key;
        this.value = value;
        this.dataType = dataType;
        this.locale = locale;
    }

    public MetadataEntry(Parcel in) {
        String key = in.readString();
        int sdkInt = MediaUtil.SDK_INT;
        this.key = key;
        this.value = in.createByteArray();
        this.dataType = in.readInt();
        this.locale = in.readInt();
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

        if(other != null && MetadataEntry.class == other.getClass()) {
            // The byte value is compared by content with Arrays.equals. The key must be non-null
            // here, or key.equals throws.
            if(!this.key.equals(((MetadataEntry)other).key) || !Arrays.equals(this.value, ((MetadataEntry)other).value) || this.dataType != ((MetadataEntry)other).dataType || this.locale != ((MetadataEntry)other).locale) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int keyHash = androidx.fragment.app.AppHelpers.c(527, 31, this.key);
        // Combines the key hash with the array's content hash, then folds in dataType and locale
        // by multiplying by 31 at each step. It covers the same fields that equals compares.
        return ((Arrays.hashCode(this.value) + keyHash) * 0x1F + this.dataType) * 0x1F + this.locale;
    }

    @Override
    public String toString() {
        String keyText = String.valueOf(this.key);
        // Only the key is printed: key abc gives "mdta: key=abc", and a null key prints as "null".
        return keyText.length() == 0 ? new String("mdta: key=") : "mdta: key=" + keyText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeByteArray(this.value);
        dest.writeInt(this.dataType);
        dest.writeInt(this.locale);
    }
}
