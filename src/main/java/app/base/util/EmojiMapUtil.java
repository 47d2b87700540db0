package app.base.util;

/**
 * Emoji lie outside the basic plane and the scheme service stores text without them, so design
 * text is sent with each emoji written as "[e]1f600[/e]" (its code point in hex) and turned back
 * into the emoji when a saved design is opened.
 */
public final class EmojiMapUtil {
    private static final String OPEN = "[e]";
    private static final String CLOSE = "[/e]";

    private EmojiMapUtil() {
    }

    /** Writes every code point above U+FFFF as "[e]hex[/e]". Null gives null. */
    public static String replaceUnicodeEmojis(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                out.append(OPEN).append(Integer.toHexString(cp)).append(CLOSE);
            } else {
                out.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    /** The reverse of replaceUnicodeEmojis; a malformed code is left as it is. Null gives null. */
    public static String restoreEmojis(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int start = text.indexOf(OPEN, i);
            if (start < 0) {
                out.append(text, i, text.length());
                break;
            }
            int end = text.indexOf(CLOSE, start + OPEN.length());
            if (end < 0) {
                out.append(text, i, text.length());
                break;
            }
            out.append(text, i, start);
            String hex = text.substring(start + OPEN.length(), end);
            try {
                out.appendCodePoint(Integer.parseInt(hex, 16));
            } catch (IllegalArgumentException e) {
                out.append(text, start, end + CLOSE.length());
            }
            i = end + CLOSE.length();
        }
        return out.toString();
    }
}
