/*
 * A small value holder whose fields are read according to type. Type 0 holds a URL, a length and a
 * MIME string, which toString prints, while distance treats mimeType and url as two points.
 */
package app.proxy;

import app.audio.StringUtils;
import app.path.Point2;

public final class SourceInfo {
    public Object url;
    public long length;
    public Object mimeType;
    public final int type;

    public SourceInfo(String str, int i) {
        this.type = i;
        this.mimeType = str;
    }

    /**
     * Euclidean distance between the points held in mimeType and url; for (0,0) and (3,4) it is 5.
     */
    public float distance() {
        Point2 point2 = (Point2) this.mimeType;
        Point2 point22 = (Point2) this.url;
        point2.getClass();
        float abs = Math.abs(point2.x - point22.x);
        float abs2 = Math.abs(point2.y - point22.y);
        return (float) Math.sqrt((abs2 * abs2) + (abs * abs));
    }

    public SourceInfo(long j, String str, String str2) {
        this.type = 0;
        this.url = str;
        this.length = j;
        this.mimeType = str2;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                // Only type 0 gets this format; every other type uses the default Object string.
                return StringUtils.appendAndBuild(new StringBuilder("SourceInfo{url='").append((String) this.url).append("', length=").append(this.length).append(", mime='"), (String) this.mimeType, "'}");
            default:
                return super.toString();
        }
    }

    public SourceInfo() {
        // Type 3 leaves both object fields null and length 0.
        this.type = 3;
    }
}
