/*
 * Parses stored text into a double and falls back to 0 when the text is null or not a number.
 */
package unnamed;

/**
 * Conversions of stored text, such as the last position kept as strings.
 */
public class ConvertUtils {

    /** The number the text holds, 0 when it is empty or not a number. */
    public static double String2Double(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
