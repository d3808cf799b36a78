package util;

/**
 * String helpers used by the binder mapper's error messages.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The message followed by the value's string form ("null" for null). */
    public static String concat(String message, Object value) {
        return message + value;
    }
}
