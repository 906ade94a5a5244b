/*
 * Timeline item placed along a chain of segments. Each SourceInfo holds a Point2 start in url and
 * a Point2 end in mimeType. getBounds rescales the points when the tracked frame size changes,
 * rebuilds the segments and spreads config.delay over them as cumulative times. It then writes a
 * box anchored at the start point or the end point into corners. setOffset recomputes the bounds
 * at PlaybackClock.currentTime, and measure seeds the last seen size from the first MeasureInput.
 */
package app.path;

import app.proxy.SourceInfo;
import app.render.MeasureInput;

public final class SegmentedPath extends TimelineItem {
    public float startX, startY, endX, endY;
    public float[] corners;
    public SourceInfo[] segments;
    public SizeTracker currentFrame;
    public int lastIndex2;
    public int lastCol;
    public int lastRow;

    @Override
    public final float getMaxX() { return corners[3]; }
    @Override
    public final float getMinX() { return corners[0]; }

    @Override
    public final float[] getBounds(MeasureContext row, long groupIndex) {
        if (!hasSize()) return null;
        SizeTracker sizeTracker = currentFrame;
        // Rescaling runs only when the change count differs from the one last seen and the pixel
        // width or height differs too; the three last* fields record the state after each rescale.
        if (sizeTracker.changeCount != lastIndex2 && (sizeTracker.widthPx != lastCol || sizeTracker.heightPx != lastRow)) {
            // 放缩
            float scaleX = sizeTracker.width, scaleY = sizeTracker.height;
            float newStartX = startX * scaleX, newStartY = startY * scaleY;
            float newEndX = endX * scaleX, newEndY = endY * scaleY;
            startX = newStartX; startY = newStartY; endX = newEndX; endY = newEndY;

            if (segments != null && segments.length > 0) {
                int n = segments.length;
                // n segments give n+1 points: segment j's start fills slot j and its end fills
                // slot j+1, so each start overwrites the previous segment's end. For example,
                // segments A→B and B→C become the points [A, B, C].
                float[][] points = new float[n + 1][2];
                for (int j = 0; j < n; j++) {
                    Point2 startPoint = (Point2) segments[j].url;
                    points[j] = new float[]{startPoint.x, startPoint.y};
                    Point2 endPoint = (Point2) segments[j].mimeType;
                    points[j + 1] = new float[]{endPoint.x, endPoint.y};
                }

                // Each point is multiplied by the tracker's width and height factors.
                for (float[] point: points) {
                    point[0] *= scaleX;
                    point[1] *= scaleY;
                }

                int n2 = points.length;
                startX = points[0][0];
                startY = points[0][1];
                endX = points[n2 - 1][0];
                endY = points[n2 - 1][1];
                if (points.length > 1) {
                    segments = new SourceInfo[points.length - 1];
                    for (int i = 0; i < segments.length; i++) {
                        float[] startCoords = points[i];
                        Point2 startPoint = new Point2(startCoords[0], startCoords[1]);
                        int next = i + 1;
                        float[] endCoords = points[next];
                        Point2 endPoint = new Point2(endCoords[0], endCoords[1]);
                        SourceInfo segment = new SourceInfo();
                        segments[i] = segment;
                        segment.url = startPoint;
                        segment.mimeType = endPoint;
                    }
                    // Each segment's length becomes the cumulative share of config.delay up to its
                    // end, weighted by distance. For example, distances 1 and 3 with a delay of
                    // 400 give 100 and 400.
                    float totalDistance = 0.0f;
                    for (SourceInfo segment : segments) {
                        totalDistance += segment.distance();
                    }
                    SourceInfo previous = null;
                    for (SourceInfo segment: segments) {
                        long time = (long) ((segment.distance() / totalDistance) * this.config.delay);
                        segment.length = (previous == null ? 0L : previous.length) + time;
                        previous = segment;
                    }
                }
            }
            lastIndex2 = currentFrame.changeCount;
            lastCol = currentFrame.widthPx;
            lastRow = currentFrame.heightPx;
        }
        // 获取边界
        long pts = groupIndex - this.getTime2();
        float startX = this.startX;
        float startY = this.startY;
        if (pts > 0) {
            startX = this.endX;
            startY = this.endY;
        }
        // corners holds x, y, x + width and y + height for the chosen anchor point, and the
        // getters read from these four slots.
        corners[0] = startX;
        corners[1] = startY;
        corners[2] = startX + this.width;
        corners[3] = startY + this.height;
        this.setActive(!this.isReady());
        return this.corners;
    }

    @Override
    public final float getRight() { return corners[2]; }
    @Override
    public final float getTop() { return corners[1]; }

    @Override
    public int getType() { return 7; }

    @Override
    public final void setOffset(MeasureContext row, float sort) {
        getBounds(row, PlaybackClock.currentTime);
    }

    @Override
    public final void measure(MeasureContext row, boolean from) {
        super.measure(row, from);
        // When no size has been recorded yet, the first measure pass takes the MeasureInput's
        // pixel size, so getBounds later rescales only for a size that differs from it.
        if (lastCol == 0 || lastRow == 0) {
            MeasureInput input = (MeasureInput) row;
            lastCol = input.widthPx;
            lastRow = input.heightPx;
        }
    }
}
