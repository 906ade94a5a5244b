package app.device2;

/**
 * A Galois field GF(2^8) for Reed-Solomon error correction, given by its primitive polynomial.
 * Elements are ints 0 to size-1; adding is XOR, multiplying goes through log and exp tables that
 * are built on first use. generatorBase is the first power of the generator in the code's
 * generator polynomial (0 for QR codes, 1 for Data Matrix).
 */
public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD = new GaloisField(0x011d, 256, 0);
    public static final GaloisField dataMatrixField = new GaloisField(0x012d, 256, 1);
    // Addition and subtraction are the same XOR in every field of characteristic 2.
    public static final GaloisField baseField = QR_CODE_FIELD;

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public int[] expTable;
    public int[] logTable;
    public GaloisPolynomial zero;
    public GaloisPolynomial one;
    private boolean initialized;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
    }

    /** Builds the tables and the constant polynomials once. */
    public synchronized void ensureInitialized() {
        if (initialized) {
            return;
        }
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Multiply by the generator 2, reducing by the primitive polynomial on overflow.
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // Set before the polynomials, whose constructor may read the field.
        initialized = true;
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    /** The polynomial coefficient * x^degree. */
    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        ensureInitialized();
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        ensureInitialized();
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    /** The multiplicative inverse; 0 has none and throws ArithmeticException. */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        ensureInitialized();
        return expTable[size - 1 - logTable[a]];
    }
}
