package app.ui.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Coloured parts of a text. */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** The text with the characters from start (inclusive) to end (exclusive) in the given colour. */
    public static SpannableString createColorSpan(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
