package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the digits of a message, so amounts and times stand out.
 */
public class TextColorUtils {

    public static CharSequence setNumColor(String text) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5656")), i, i + 1, 17);
            }
        }
        return spannable;
    }
}
