/*
 * Plain data for one WebVTT REGION definition: its id, width, line counts, region and viewport
 * anchors and scroll setting. toString exists for logging; width starts at 0 and the other numbers
 * take Java defaults until set.
 */
package com.renvovan.player.utils.webVtt;

public class VttRegion {
    public String regionId;

    public float width = 0.f;

    public int lines;

    public int lineMaxScroll;

    public float regionAnchorX;

    public float regionAnchorY;

    public float viewportAnchorX;

    public float viewportAnchorY;

    public String scroll;

    @Override
    public String toString() {
        return "VttRegion{"
                + "regionId='" + regionId + '\''
                + ", width=" + width
                + ", lines=" + lines
                + ", lineMaxScroll=" + lineMaxScroll
                + ", regionAnchorX=" + regionAnchorX
                + ", regionAnchorY=" + regionAnchorY
                + ", viewportAnchorX=" + viewportAnchorX
                + ", viewportAnchorY=" + viewportAnchorY
                + ", scroll='" + scroll + '\'' + '}';
    }
}
