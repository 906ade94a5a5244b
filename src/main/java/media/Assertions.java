package media;

import extractor.BitReader;

/** NAL unit helpers of the HEVC parser: the Annex B start code and the RFC 6381 codec string of a sequence parameter set. */
public final class Assertions {
    /** Put before each NAL unit when units are joined into one buffer. */
    public static final byte[] START_CODE = {0, 0, 0, 1};

    private Assertions() {
    }

    /**
     * Builds "hvc1.[A-C]profile.compatibility.[L|H]level[.constraints]" from the profile, tier and
     * level of an SPS NAL unit read by spsReader (ISO/IEC 14496-15, annex E).
     */
    public static String codecString(BitReader spsReader) {
        spsReader.skipBits(16); // NAL unit header
        spsReader.skipBits(4); // sps_video_parameter_set_id
        spsReader.skipBits(3 + 1); // max sub layers, temporal id nesting
        int profileSpace = spsReader.readBits(2);
        boolean highTier = spsReader.readBits(1) == 1;
        int profileIdc = spsReader.readBits(5);
        // The compatibility flags are written in reverse bit order.
        int compatibility = Integer.reverse(spsReader.readBits(16) << 16 | spsReader.readBits(16));
        int[] constraints = new int[6];
        for (int i = 0; i < 6; i++) {
            constraints[i] = spsReader.readBits(8);
        }
        int levelIdc = spsReader.readBits(8);
        StringBuilder builder = new StringBuilder("hvc1.");
        if (profileSpace > 0) {
            builder.append((char) ('A' + profileSpace - 1));
        }
        builder.append(profileIdc).append('.').append(Integer.toHexString(compatibility).toUpperCase())
                .append('.').append(highTier ? 'H' : 'L').append(levelIdc);
        // trailing zero constraint bytes are left out
        int count = 6;
        while (count > 0 && constraints[count - 1] == 0) {
            count--;
        }
        for (int i = 0; i < count; i++) {
            builder.append('.').append(Integer.toHexString(constraints[i]).toUpperCase());
        }
        return builder.toString();
    }
}
