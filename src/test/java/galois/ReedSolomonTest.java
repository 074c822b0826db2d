/*
 * Checks HelperHolder's error correction against blocks encoded by zxing's ReedSolomonEncoder.
 * FIELDS and LIBRARY pair the QR and Data Matrix fields by index. With EC = 10 check words, up to
 * 5 wrong words can be mended. Tests corrupt 0, 1 or 5 words and expect exact repair, and corrupt
 * 6 words and expect ReedSolomonException.
 */
package galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import app.compat.HelperHolder;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import org.junit.Test;

public class ReedSolomonTest {
    private static final int EC = 10;
    private static final GaloisField[] FIELDS = {GaloisField.QR_FIELD_256, GaloisField.DATA_MATRIX_FIELD_256};
    private static final GenericGF[] LIBRARY = {GenericGF.QR_CODE_FIELD_256, GenericGF.DATA_MATRIX_FIELD_256};

    // 20 data words and EC check words made by the library's encoder over the same field
    private static int[] block(int field) {
        int[] block = new int[30];
        // Data word i is (i*37+11) mod 256, so the first three are 11, 48 and 85.
        for (int i = 0; i < 20; i++) block[i] = (i * 37 + 11) & 0xFF;
        new ReedSolomonEncoder(LIBRARY[field]).encode(block, EC);
        return block;
    }

    private static int[] corrupt(int[] block, int errors) {
        int[] received = block.clone();
        // Word i*5+1 is XORed with 0x5A+i, which is never zero, so each chosen word really
        // changes. Six errors hit words 1, 6, 11, 16, 21 and 26, all within the 30-word block.
        for (int i = 0; i < errors; i++) received[i * 5 + 1] ^= 0x5A + i;
        return received;
    }

    private static int[] decode(int field, int[] received) throws ReedSolomonException {
        // correctErrors mends the array in place, so returning received yields the repaired block.
        new HelperHolder(FIELDS[field]).correctErrors(received, EC);
        return received;
    }

    @Test
    public void mendsUpToHalfTheCheckWords() throws Exception {
        for (int field : new int[] {0, 1}) {
            int[] sent = block(field);
            for (int errors : new int[] {0, 1, EC / 2}) {
                assertArrayEquals(sent, decode(field, corrupt(sent, errors)));
            }
        }
    }

    @Test
    public void refusesMoreErrorsThanThat() {
        for (int field : new int[] {0, 1}) {
            int[] received = corrupt(block(field), EC / 2 + 1);
            assertThrows(ReedSolomonException.class, () -> decode(field, received));
        }
    }
}
