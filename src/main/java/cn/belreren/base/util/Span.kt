package cn.belreren.base.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** This text with the characters from start (inclusive) to end (exclusive) in the given colour. */
fun String.span(color: Int, start: Int, end: Int): CharSequence {
    val spannable = SpannableString(this)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
