/*
 * Builds a spannable copy of the text in which each digit, and each dot that follows a digit, gets
 * its own one-character span of one fixed colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the numbers of a dialog message (amounts, minutes) so they stand out.
 */
public class TextColorUtils {

    public static CharSequence setNumColor(String text) {
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // For "3.5元" the 3, the dot and the 5 are coloured and 元 is not; in ".5" the leading
            // dot stays plain, since nothing before it is a digit.
            if (Character.isDigit(c) || (c == '.' && i > 0 && Character.isDigit(text.charAt(i - 1)))) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5656")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
