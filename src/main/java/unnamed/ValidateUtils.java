/*
 * Checks with String.matches, which must fit the whole string, so a leading country code or a
 * trailing space fails.
 */
package unnamed;

/**
 * Checks of what the user types.
 */
public class ValidateUtils {

    /** True for a mainland mobile number: 11 digits, starting with 1 and then 3 to 9. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9][0-9]{9}");
    }
}
