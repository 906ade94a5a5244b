package bitmap;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

import encode.ShareClickListener;

/** Writes a decoded image resource (here, GIF data) to the disk cache. */
public interface ResourceEncoder {
    /** Whether the cache keeps the source bytes or the transformed result. */
    EncodeStrategy getEncodeStrategy(ShareClickListener options);

    /** Writes data to file; false when writing failed. */
    boolean writeGifData(Object data, File file, ShareClickListener options);
}
