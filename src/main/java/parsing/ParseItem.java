package parsing;

import android.os.Parcelable;

/** One entry of the metadata parsed from a media stream (motion photo, slow motion, AIT, ...). */
public interface ParseItem extends Parcelable {
}
