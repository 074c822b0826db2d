package galois;

import java.util.Arrays;

/**
 * A polynomial over a GaloisField, coefficients highest degree first. Adding and subtracting are
 * the same in a field of characteristic 2: both XOR the coefficients.
 */
public final class GaloisPolynomial {
    // The field (or, from the one-argument constructor, the value it was handed).
    public final Object field;
    // The coefficients without leading zeros; the zero polynomial is {0}.
    public final int[] coefficients;

    public GaloisPolynomial(Object value) {
        this.field = value;
        this.coefficients = null;
    }

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int first = 0;
        while (first < coefficients.length && coefficients[first] == 0) first++;
        this.coefficients = first == coefficients.length ? new int[] {0} : Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    // coefficient of x^k
    public int coefficient(int k) {
        return coefficients[coefficients.length - 1 - k];
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    // value at x, by Horner's rule
    public int evaluateAt(int x) {
        GaloisField field = (GaloisField) this.field;
        int value = 0;
        for (int coefficient : coefficients) value = field.multiply(x, value) ^ coefficient;
        return value;
    }

    // sum, which is also the difference
    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) sum[offset + i] ^= shorter[i];
        return new GaloisPolynomial((GaloisField) field, sum);
    }

    // times the scalar k
    public GaloisPolynomial multiply(int k) {
        GaloisField field = (GaloisField) this.field;
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) product[i] = field.multiply(coefficients[i], k);
        return new GaloisPolynomial(field, product);
    }
}
