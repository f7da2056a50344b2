/*
 * Holds the single tag string that the app's log lines share.
 */
package unnamed;

/**
 * The tag of the app's log lines.
 */
public class LogTag {
    public static final String TAG = "jalvivio";
}
