/*
 * Builds an InputFilter that drops surrogate and symbol characters from every edit before it
 * reaches the field.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for text fields that must not hold emoji: characters outside the basic plane
 * (surrogates) and symbol characters are dropped as they are typed or pasted.
 */
public class EmojiFilterUtils {

    public static InputFilter getInputFilterProhibitEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    // getType is applied to single chars, so an emoji outside the basic plane
                    // appears as two SURROGATE halves and both are dropped. For example, typing
                    // "a😀" keeps only "a".
                    int type = Character.getType(source.charAt(i));
                    if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                        kept.append(source.charAt(i));
                    }
                }
                // null keeps the input as it is
                return kept.length() == end - start ? null : kept;
            }
        };
    }
}
