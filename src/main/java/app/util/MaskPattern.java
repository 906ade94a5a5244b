/*
 * Eight mask conditions, one shared instance per index in VALUES. isMasked tests whether position
 * (i, j) meets the index's rule, matching the QR data-mask formulas with i as row and j as column.
 */
package app.util;

public final class MaskPattern {
    public final int index;
    public static final MaskPattern[] VALUES = {
            new MaskPattern(0),
            new MaskPattern(1),
            new MaskPattern(2),
            new MaskPattern(3),
            new MaskPattern(4),
            new MaskPattern(5),
            new MaskPattern(6),
            new MaskPattern(7)
    };
    public MaskPattern(int index) {
        this.index = index;
    }
    public final boolean isMasked(int i, int j) {
        int temp;
        switch (this.index) {
            case 0:
                temp = i + j;

                return (temp & 1) == 0;
            case 1:
                return (i & 1) == 0;
            case 2:
                return j % 3 == 0;
            case 3:
                return (i + j) % 3 == 0;
            case 4:
                // Masked when j/3 + i/2 is even. For example, i = 3 and j = 4 give 1 + 1 = 2, so
                // the position is masked.
                temp = j / 3;
                int temp2 = i >>> 1;
                return (temp + temp2 & 1) == 0;
            case 5:
                temp = i * j;
                // Masked only when i·j is divisible by both 3 and 2, that is by 6. For example, i
                // = 2 and j = 3 give 0 + 0.
                return temp % 3 + (temp & 1) == 0;
            case 6:
                temp = i * j;
                // Masked when (i·j mod 3) + (i·j mod 2) is even. For example, i = j = 1 gives 1 +
                // 1 = 2, so the position is masked.
                return (temp % 3 + (temp & 1) & 1) == 0;
            case 7:
            default:
                // An index outside 0–7 also falls through to this rule.
                return (i * j % 3 + ((i + j) & 1) & 1) == 0;
        }
    }

}
