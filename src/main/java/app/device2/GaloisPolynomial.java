/*
 * Implements polynomial arithmetic over a GaloisField for Reed-Solomon coding. Every result goes
 * through the constructor, which strips leading zeros, so getDegree and isZero stay correct.
 * Operations return new polynomials, except where an operand is returned as is or the field's
 * shared zero is used; this class never writes to an array after construction.
 */
package app.device2;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down, without leading
 * zeros (the zero polynomial is {0}).
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        // An empty array has no degree; the zero polynomial must be passed as {0}.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // The loop stops at the last index, so an all-zero array becomes {0}; {0,0,3,1} gives
        // first=2 and keeps {3,1}, of degree 1.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        if (first == 0) {
            // The caller's array is kept without a copy, so the caller must not change it
            // afterwards.
            this.coefficients = coefficients;
        } else {
            this.coefficients = new int[coefficients.length - first];
            System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
        }
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Since leading zeros are stripped, only the zero polynomial has 0 in front.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // Arrays run from the highest degree down: for {3,1}, degree 0 gives 1 and degree 1 gives
        // 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** The value at a, by Horner's rule. */
    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int result = 0;
        for (int coefficient : coefficients) {
            // For {3,1} at a=2: 0 then 3, then multiply(2,3)=6 and 6^1=7.
            result = field.multiply(a, result) ^ coefficient;
        }
        return result;
    }

    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // Terms are aligned at the low end: {1,0,5} plus {3,1} has offset 1 and gives {1,3,4}; a
        // cancelled front term such as {1,2}+{1,3} is stripped to {1}.
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new GaloisPolynomial(field, sum);
    }

    public GaloisPolynomial multiply(GaloisPolynomial other) {
        if (isZero() || other.isZero()) {
            // field.zero stays null until the field builds its tables.
            field.ensureInitialized();
            return field.zero;
        }
        // A product of m and n coefficients has m+n-1; partial products are added by XOR.
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisPolynomial(field, product);
    }

    /** This polynomial times coefficient * x^degree. */
    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            field.ensureInitialized();
            return field.zero;
        }
        // The extra low slots stay 0, which shifts by x^degree: {3,1} times 2x^2 gives {6,2,0,0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }

    public GaloisPolynomial scale(int factor) {
        if (factor == 0) {
            field.ensureInitialized();
            return field.zero;
        }
        if (factor == 1) {
            return this;
        }
        int[] scaled = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            scaled[i] = field.multiply(coefficients[i], factor);
        }
        return new GaloisPolynomial(field, scaled);
    }
}
