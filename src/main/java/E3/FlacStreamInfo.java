package E3;

/** What a FLAC stream's header tells: its sample rate (e) and its total number of samples (j, 0 if unknown). */
public final class FlacStreamInfo {
    public final int e;
    public final long j;

    public FlacStreamInfo(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
