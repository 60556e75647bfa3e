/*
 * Offers isBlank, a null-or-whitespace test for strings.
 */
package unnamed;

import java.util.regex.Pattern;

public class StringUtils {

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    /**
     * True for null or for a string that is empty after trim, so "  " gives true and " a " gives
     * false.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }


}
