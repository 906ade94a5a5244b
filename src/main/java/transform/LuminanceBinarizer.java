package transform;

import com.google.zxing.NotFoundException;

import luminance.LuminanceData;

/**
 * Turns a grey image into black and white for barcode reading. It keeps the source, a reusable
 * row buffer, a 32-bucket luminance histogram and, once built, the black matrix.
 */
public final class LuminanceBinarizer {
    public final LuminanceData source;
    public byte[] luminances = new byte[0];
    public final int[] buckets = new int[32];
    public BitMatrix matrix;

    public LuminanceBinarizer(LuminanceData source) {
        this.source = source;
    }

    /**
     * The black point (in 0..255) between the two highest peaks of a 32-bucket histogram: the
     * tallest bucket is one peak, the other is the bucket that is both high and far from it, and the
     * point is the lowest valley between them, leaning to the dark side. Throws NotFoundException
     * when the peaks are too close to tell black from white.
     */
    public static int estimateBlackPoint(int[] buckets) throws NotFoundException {
        int count = buckets.length;
        int first = 0;
        int maxCount = 0;
        int total = 0;
        for (int i = 0; i < count; i++) {
            if (buckets[i] > maxCount) {
                maxCount = buckets[i];
                first = i;
            }
            total += buckets[i];
        }
        int second = 0;
        int bestScore = 0;
        for (int i = 0; i < count; i++) {
            int distance = i - first;
            int score = buckets[i] * distance * distance;
            if (score > bestScore) {
                bestScore = score;
                second = i;
            }
        }
        int low = Math.min(first, second);
        int high = Math.max(first, second);
        // Peaks closer than 1/16 of the range mean the image has no contrast to read.
        if (high - low <= count / 16 || total == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        int valley = high - 1;
        int valleyScore = -1;
        for (int i = high - 1; i > low; i--) {
            int fromLow = i - low;
            int score = fromLow * fromLow * (high - i) * (maxCount - buckets[i]);
            if (score > valleyScore) {
                valleyScore = score;
                valley = i;
            }
        }
        // Each bucket spans 8 luminance values (a shift by 3).
        return valley << 3;
    }
}
