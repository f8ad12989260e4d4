package compression;

import java.io.IOException;

/**
 * Thrown when a stream names an integrity check id that this reader does not know.
 */
public class UnsupportedCheckException extends IOException {

    public UnsupportedCheckException(String message) {
        super(message);
    }
}
