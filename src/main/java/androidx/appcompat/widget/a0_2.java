package androidx.appcompat.widget;

import galois.GaloisField;

import java.util.Arrays;

/**
 * A polynomial over a GaloisField, coefficients highest degree first. Adding and subtracting are
 * the same in a field of characteristic 2: both XOR the coefficients.
 */
public final class a0_2 {
    // The field (or, from the one-argument constructor, the value it was handed).
    public final Object d;
    // The coefficients without leading zeros; the zero polynomial is {0}.
    public final int[] e;

    public a0_2(Object value) {
        this.d = value;
        this.e = null;
    }

    public a0_2(GaloisField field, int[] coefficients) {
        this.d = field;
        int first = 0;
        while (first < coefficients.length && coefficients[first] == 0) first++;
        this.e = first == coefficients.length ? new int[] {0} : Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    // degree
    public int m() {
        return e.length - 1;
    }

    // coefficient of x^k
    public int l(int k) {
        return e[e.length - 1 - k];
    }

    // whether this is the zero polynomial
    public boolean q() {
        return e[0] == 0;
    }

    // value at x, by Horner's rule
    public int h(int x) {
        GaloisField field = (GaloisField) d;
        int value = 0;
        for (int coefficient : e) value = field.multiply(x, value) ^ coefficient;
        return value;
    }

    // sum, which is also the difference
    public a0_2 f(a0_2 other) {
        int[] longer = e.length >= other.e.length ? e : other.e;
        int[] shorter = longer == e ? other.e : e;
        int[] sum = longer.clone();
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) sum[offset + i] ^= shorter[i];
        return new a0_2((GaloisField) d, sum);
    }

    // times the scalar k
    public a0_2 t(int k) {
        GaloisField field = (GaloisField) d;
        int[] product = new int[e.length];
        for (int i = 0; i < e.length; i++) product[i] = field.multiply(e[i], k);
        return new a0_2(field, product);
    }
}
