package app.core.util;

/**
 * Joins a message and a value into one string, as used by the binding mapper's error messages.
 */
public class TextConcat {

    /**
     * A null text or value shows as "null" in the result, per Java string concatenation.
     */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
