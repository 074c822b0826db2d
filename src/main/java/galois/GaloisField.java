/*
 * Builds power and log tables for GF(size) from a primitive polynomial, taking 2 as the generator.
 * These tables turn multiply and inverse into table lookups. The shared instances are built once
 * as static constants. zero and one are created last because they take this field.
 */
package galois;

public final class GaloisField {

  public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField FIELD_1024 = new GaloisField(0x00409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField FIELD_64 = new GaloisField(0x00043, 64, 1); // x^6 + x + 1
  public static final GaloisField FIELD_16 = new GaloisField(0x00013, 16, 1); // x^4 + x + 1
  /**
   * Only the QR field passes 0 as the generator base. Every other constant passes 1.
   */
  public static final GaloisField QR_FIELD_256 = new GaloisField(0x0011D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  public static final GaloisField DATA_MATRIX_FIELD_256 = new GaloisField(0x0012D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
  public static final GaloisField AZTEC_DATA_FIELD = FIELD_64;
  public static final GaloisField DEFAULT_FIELD = DATA_MATRIX_FIELD_256;

  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPolynomial zero;
  public final GaloisPolynomial one;
  public final int size;
  public final int primitive;
  public final int generatorBase;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      // Worked for FIELD_16 (primitive 0x13): x runs 1, 2, 4, 8. Then 16 is at least size, and 16
      // xor 0x13 gives 3, so expTable[4] is 3.
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        x &= size-1;
      }
    }
    // Stops before size-1 because the powers wrap back to 1 there. Including that entry would
    // overwrite logTable[1] = 0 with size-1.
    for (int i = 0; i < size-1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GaloisPolynomial(this, new int[]{0});
    one = new GaloisPolynomial(this, new int[]{1});
  }


  /**
   * The inverse is 2 raised to (size-1-log a). In GF(16), a = 3 has log 4, so the lookup is
   * expTable[11] = 14, and 3·14 = 1. An argument outside 0..size-1 makes the table lookup throw.
   */
  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    return expTable[size - logTable[a] - 1];
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Adds the logs modulo size-1. In GF(16), 3·14 gives logs 4 + 11 = 15, and 15 mod 15 is 0, so
    // the result is expTable[0] = 1.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }


  @Override
  public final String toString() {
    // For FIELD_16 this yields "GF(0x13,16)".
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
