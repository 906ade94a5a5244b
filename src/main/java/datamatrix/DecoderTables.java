package datamatrix;

/**
 * Character sets and helpers of the Data Matrix C40 and Text encodations (ISO/IEC 16022): values
 * 0 to 2 of the basic sets switch to a shift set, 3 is space, then digits and letters.
 */
public final class DecoderTables {
    public static final char[] c40BasicChars = basicSet('A');
    public static final char[] textBasicChars = basicSet('a');
    /** Shift 2: the punctuation set shared by C40 and Text. */
    public static final char[] shift2Chars = "!\"#$%&'()*+,-./:;<=>?@[\\]^_".toCharArray();
    /** Text shift 3: back quote, upper-case letters, then { | } ~ and DEL. */
    public static final char[] textShift3Chars = textShift3();

    private DecoderTables() {
    }

    private static char[] basicSet(char firstLetter) {
        char[] set = new char[40];
        set[0] = set[1] = set[2] = '*';
        set[3] = ' ';
        for (int i = 0; i < 10; i++) {
            set[4 + i] = (char) ('0' + i);
        }
        for (int i = 0; i < 26; i++) {
            set[14 + i] = (char) (firstLetter + i);
        }
        return set;
    }

    private static char[] textShift3() {
        char[] set = new char[32];
        set[0] = '`';
        for (int i = 0; i < 26; i++) {
            set[1 + i] = (char) ('A' + i);
        }
        set[27] = '{';
        set[28] = '|';
        set[29] = '}';
        set[30] = '~';
        set[31] = (char) 127;
        return set;
    }

    /** Splits a pair of codewords into the three values (each 0 to 39) packed into it. */
    public static void parseTwoBytes(int firstByte, int secondByte, int[] result) {
        int value = (firstByte << 8) + secondByte - 1;
        int first = value / 1600;
        result[0] = first;
        value -= first * 1600;
        int second = value / 40;
        result[1] = second;
        result[2] = value - second * 40;
    }

    /** Undoes the 255-state randomising of Base 256 codewords at the given (1-based) codeword position. */
    public static int unrandomize255(int randomized, int position) {
        int pseudoRandom = ((149 * position) % 255) + 1;
        int value = randomized - pseudoRandom;
        return value >= 0 ? value : value + 256;
    }
}
