/*
 * Centred scale item that changes only the reported type, to 4; placement and bounds come from
 * ScaleItem unchanged.
 */
package app.path;

public final class StaticScaleItem extends ScaleItem {
    @Override
    public final int getType() {
        return 4;
    }

    public StaticScaleItem(TimelineConfig timelineConfig) {
        super(timelineConfig);
    }
}
