/*
 * String helpers reached through INSTANCE. isBlank treats null as blank, and also any string made
 * only of characters at or below ' ', meaning spaces and control characters; isNotBlank negates
 * it. ImageLoader relies on isNotBlank to decide whether to append a cache suffix. The static
 * initializer fills an uppercase alphabet list once.
 */
package app.base.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {

    public static final StringUtils INSTANCE = new StringUtils();
    /**
     * Holds the 26 strings "A" through "Z" in order.
     */
    private static final List<String> UPPERCASE_ALPHABET;

    private StringUtils() {
    }

    /**
     * 判断字符串是否是空
     * @param given
     * @return
     */
    public final boolean isBlank(String given) {
        if (given != null) {
            int lastIndex = given.length() - 1;
            int firstIndex = 0;
            boolean nonWhitespaceFound = false;

            // trim characters <= ' ' from both ends
            while (firstIndex <= lastIndex) {
                // Advances firstIndex past leading characters at or below ' ', then walks
                // lastIndex back past trailing ones. For "  ab \n" it stops at 2 and 3, leaving
                // "ab".
                boolean isWhitespace = given.charAt(nonWhitespaceFound ? lastIndex : firstIndex) <= ' ';
                if (!nonWhitespaceFound) {
                    if (!isWhitespace) {
                        nonWhitespaceFound = true;
                    } else {
                        ++firstIndex;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }

                    --lastIndex;
                }
            }

            // For an all-whitespace string such as "   ", firstIndex reaches 3 while lastIndex is
            // 2, so subSequence(3, 3) is empty and the result is true.
            if (given.subSequence(firstIndex, lastIndex + 1).toString().length() != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * 判断字符串非空
     * @param string
     * @return
     */
    public final boolean isNotBlank(String string) {
        return !this.isBlank(string);
    }

    static {
        UPPERCASE_ALPHABET = new ArrayList<>();

        for (int i = 0; i <= 25; ++i) {
            // Code points 97 to 122 are 'a' to 'z'; each is upper-cased into a one-letter string.
            char[] chars = Character.toChars(97 + i);
            Intrinsics.checkExpressionValueIsNotNull(chars, "Character.toChars(97 + i)");
            String letter = new String(chars).toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull(letter, "(this as java.lang.String).toUpperCase()");
            UPPERCASE_ALPHABET.add(letter);
        }

    }
}
