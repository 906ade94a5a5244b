package app.util;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import selection.SelectionManager;

/**
 * A QR code version (1 to 40): its number, alignment pattern centres, codeword count and the
 * error-correction blocks of each level, indexed by ErrorCorrectionLevel.ordinal(). The standard's
 * tables are read from ZXing's Version, which the build has.
 */
public final class QrVersion {
    private static final QrVersion[] VERSIONS = new QrVersion[40];
    // Generator of the BCH(18,6) code that protects the version information of versions 7 and up.
    private static final int VERSION_GENERATOR = 0x1f25;

    public final int number;
    public final int[] alignmentPatternCenters;
    public final int totalCodewords;
    public final SelectionManager[] ecBlocks;

    private QrVersion(Version version) {
        this.number = version.getVersionNumber();
        this.alignmentPatternCenters = version.getAlignmentPatternCenters();
        this.totalCodewords = version.getTotalCodewords();
        ErrorCorrectionLevel[] levels = ErrorCorrectionLevel.values();
        this.ecBlocks = new SelectionManager[levels.length];
        for (ErrorCorrectionLevel level : levels) {
            Version.ECBlocks blocks = version.getECBlocksForLevel(level);
            Version.ECB[] groups = blocks.getECBlocks();
            ChunkStats[] stats = new ChunkStats[groups.length];
            for (int i = 0; i < groups.length; i++) {
                stats[i] = new ChunkStats(groups[i].getCount(), groups[i].getDataCodewords(), 0);
            }
            this.ecBlocks[level.ordinal()] = new SelectionManager(blocks.getECCodewordsPerBlock(), stats);
        }
    }

    /** How many bits give the character count of a segment in the given mode at this version. */
    public int characterCountBits(Mode mode) {
        return mode.getCharacterCountBits(Version.getVersionForNumber(number));
    }

    /** The version of the given number; numbers outside 1 to 40 throw IllegalArgumentException. */
    public static synchronized QrVersion forNumber(int number) {
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException();
        }
        QrVersion version = VERSIONS[number - 1];
        if (version == null) {
            version = new QrVersion(Version.getVersionForNumber(number));
            VERSIONS[number - 1] = version;
        }
        return version;
    }

    /**
     * The version whose 18-bit version information is nearest to versionBits, when at most 3 bits
     * differ; null otherwise.
     */
    public static QrVersion decode(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int number = 7; number <= 40; number++) {
            int difference = Integer.bitCount(encode(number) ^ versionBits);
            if (difference < bestDifference) {
                bestDifference = difference;
                bestVersion = number;
            }
            if (difference == 0) {
                break;
            }
        }
        return bestDifference <= 3 ? forNumber(bestVersion) : null;
    }

    /** The version number followed by the 12 check bits of its BCH code. */
    private static int encode(int number) {
        int remainder = number << 12;
        // Polynomial division over GF(2): subtract the generator under each remaining high bit.
        for (int bit = 17; bit >= 12; bit--) {
            if ((remainder & (1 << bit)) != 0) {
                remainder ^= VERSION_GENERATOR << (bit - 12);
            }
        }
        return (number << 12) | remainder;
    }
}
