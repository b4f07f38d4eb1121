/*
 * Builds lookup tables for a binary extension field from its size and reduction mask, then
 * multiplies and inverts nonzero elements by adding or negating logarithms. The constructor fills
 * expTable by repeated doubling with reduction and inverts it into logTable. It also makes the
 * zero and one polynomial objects from the field itself. The static block creates the shared
 * fields once, and the two default names alias existing instances.
 */
package coding.galois;

import com.baidu.platform.comapi.map.AppHelpers;

import app.log.CardViewHolder;

public final class GaloisField {
    public static final GaloisField FIELD_4096;
    public static final GaloisField FIELD_1024;
    public static final GaloisField FIELD_64;
    public static final GaloisField FIELD_16;
    public static final GaloisField FIELD_256_BASE0;
    public static final GaloisField FIELD_256;
    public static final GaloisField FIELD_256_DEFAULT;
    public static final GaloisField FIELD_64_DEFAULT;
    public final int[] expTable;
    public final int[] logTable;
    public final CardViewHolder zeroPoly;
    public final int size;
    public final int primitive;
    public final int generatorBase;
    public final CardViewHolder onePoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;

        int i;
        for(i = 0; i < size; ++i) {
            this.expTable[i] = x;
            x <<= 1;
            // Reduction keeps each power below size. In FIELD_16 the value after 8 doubles to 16,
            // and (16 ^ 19) & 15 gives 3.
            if (x >= size) {
                x = (x ^ primitive) & size - 1;
            }
        }

        // Only exponents 0 to size-2 are recorded, which leaves logTable[0] unset; it is never
        // read, because multiply and inverse handle zero before any lookup.
        for(i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zeroPoly = new CardViewHolder(this, new int[]{0});
        this.onePoly = new CardViewHolder(this, new int[]{1});
    }

    /**
     * The inverse of a is exp[size-1-log a], since the exponents sum to size-1, which maps back to
     * 1; zero has no inverse and throws.
     */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            return this.expTable[this.size - this.logTable[a] - 1];
        }
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            int logSum = this.logTable[a] + this.logTable[b];
            // The modulo wraps exponent sums. In GF(16), log sums of 9 and 10 give 19 % 15 = 4.
            return this.expTable[logSum % (this.size - 1)];
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        // Starts with "GF(0x", the hex mask and a comma, so FIELD_16 begins "GF(0x13,"; the size
        // and ')' are passed on to appendAndEnd.
        return AppHelpers.appendAndEnd((new StringBuilder("GF(0x")).append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
    }

    static {
        FIELD_4096 = new GaloisField(4201, 4096, 1);
        FIELD_1024 = new GaloisField(1033, 1024, 1);
        FIELD_64 = new GaloisField(67, 64, 1);
        FIELD_16 = new GaloisField(19, 16, 1);
        FIELD_256_BASE0 = new GaloisField(285, 256, 0);
        FIELD_256 = new GaloisField(301, 256, 1);
        // Aliases, not new fields: FIELD_256_DEFAULT is the same object as FIELD_256.
        FIELD_256_DEFAULT = FIELD_256;
        FIELD_64_DEFAULT = FIELD_64;
    }
}
