/*
 * Unchecked exception for a native crash read from a minidump file, built with a default message
 * or with a caller's message and cause.
 */
package crash.minidump;

public class MinidumpException extends RuntimeException {

    public MinidumpException(String message, Throwable cause) {
        super(message, cause);
    }

    public MinidumpException() {
        super("Native exception read from a minidump file");
    }
}
