/*
 * Table from an index into ResultCode.VALUES to a case number: 1 maps to 1, 2 to 2 and 0 to 3, and
 * any other index stays 0.
 */
package unnamed;

public final class StatusCodeSwitchMap {
    public static final int[] mapping = new int[ResultCode.VALUES.clone().length];

    static {
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
