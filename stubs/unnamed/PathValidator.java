// Working replacement for the Firebase Realtime Database client's path check (Validation).
package unnamed;

public class PathValidator {

    /** A database path may not hold '.', '#', '$', '[' or ']'. */
    public static void validate(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid database path: " + path);
        }
    }
}
