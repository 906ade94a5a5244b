/*
 * Holds per-chunk state: a header source built from a shared prefix, a payload source sized 4, and
 * the chunk's type, size, keyframe and completion fields.
 */
package media;

import codec.ByteConstants;
import extractor.SampleOutput;

import transform.BitSource;

public final class ChunkReader extends MediaSourceBase {

  public final BitSource header;
  public final BitSource payload;
  public int chunkType;
  public int chunkSize;
  public boolean isKeyframe;
  public boolean isComplete;

    public ChunkReader(SampleOutput mediaSource) {
        super(mediaSource);
        header = new BitSource(ByteConstants.PREFIX, 2, false);
        payload = new BitSource(4);
    }
}
