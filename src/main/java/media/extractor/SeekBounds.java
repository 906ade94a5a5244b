package media.extractor;

/** Where a stream's seeks may land: its time and byte range, and how seek times become searched values. */
public final class SeekBounds {
    public final TargetTimeConverter timeConverter;
    public final long duration;
    public final long floorTime;
    public final long ceilingTime;
    public final long floorPosition;
    public final long ceilingPosition;

    public SeekBounds(TargetTimeConverter timeConverter, long duration, long floorTime, long ceilingTime,
                      long floorPosition, long ceilingPosition) {
        this.timeConverter = timeConverter;
        this.duration = duration;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
    }
}
