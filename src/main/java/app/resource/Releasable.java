package app.resource;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

/** Points a media extractor or a metadata retriever at a source of the implementor's kind. */
public interface Releasable {
    void setDataSourceFromPfd(MediaExtractor extractor, Object source);

    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}
