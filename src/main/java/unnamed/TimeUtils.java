/*
 * Formats and parses with a new SimpleDateFormat on every call, in the default locale and time
 * zone, so calls from several threads share no formatter.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the server (milliseconds since 1970) as the screens show them, and back.
 */
public class TimeUtils {

    /** For example "2024-03-05 14:30:00". */
    public static String convertToTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** For example "03-05 14:30". */
    public static String convertToTimeNoYear(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** The time that the text gives in the pattern, in milliseconds; 0 when the text does not fit it. */
    public static long convertTimeStringToTimestamp(String text, String pattern) {
        try {
            // Parsing reads from the start of the text and can stop before its end; a failure
            // gives 0, so a caller cannot tell it from a time at the epoch instant.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
