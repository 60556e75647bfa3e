/*
 * Checked IOException subtype carrying a message and, optionally, a cause.
 */
package unnamed;

import java.io.IOException;

public class LoadException extends IOException {
    public LoadException(String str) {
        super(str);
    }

    public LoadException(String str, Throwable th) {
        super(str, th);
    }
}
