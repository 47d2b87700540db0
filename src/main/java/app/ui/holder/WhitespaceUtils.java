package app.ui.holder;

/** Text without its white space. */
public final class WhitespaceUtils {
    private WhitespaceUtils() {
    }

    /** The text with every white-space character removed; null stays null. */
    public static String stripWhitespace(String text) {
        return text == null ? null : text.replaceAll("\\s+", "");
    }
}
