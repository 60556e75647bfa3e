/*
 * Holds a lookup table from positions in the array returned by jp2.f.a() to the numbers 1 through
 * 7. The table is filled once when the class initializes, and any position not assigned below
 * keeps 0.
 */
package unnamed;

public final class AdFormatOrdinalMap {
    /**
     * Sized to the length of jp2.f.a() at class load, so each index of that array has a slot.
     */
    public static final int[] FORMAT_ORDINAL_MAP = new int[jp2.f.a().length];

    static {
        try {
            FORMAT_ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FORMAT_ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            FORMAT_ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            FORMAT_ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            FORMAT_ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            FORMAT_ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            FORMAT_ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
