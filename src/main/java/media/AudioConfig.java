/*
 * Holds audio settings: a fixed table of four sample rates plus stereo, channel-count and quality
 * fields.
 */
package media;

public final class AudioConfig extends MediaSourceBase {

  /** Sample rates in Hz. */
  public static final int[] sampleRates = {5512, 11025, 22050, 44100};

  public boolean isStereo;
  public int channelCount;
  public boolean isHighQuality;

    public AudioConfig(Object delegate) {
        super(delegate);
    }
}
