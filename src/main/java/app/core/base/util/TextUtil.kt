package app.core.base.util

/**
 * Text helpers for the design canvas.
 */
object TextUtil {
    /** The text as stored in a design: line breaks in one form ("\n"), never null. */
    fun convertText(text: String?): String {
        return text?.replace("\r\n", "\n")?.replace('\r', '\n') ?: ""
    }
}
