/*
 * Turns a full-text-search snippet containing highlight tags into styled text. It first trims
 * leading words so the first match sits near the start, and adds an ellipsis prefix if anything
 * was cut. It then removes every tag pair and puts a background-color span over the enclosed text.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import androidx.annotation.ColorInt

class FTSHighlightHelper(
    @ColorInt private val highlightColor: Int,
) {
    /**
     * Example: "the quick brown fox <ftsHighlight>jumps</ftsHighlight>" has its tag at index 20.
     * Dropping "the " moves the tag to 16, and dropping "quick " moves it to 10, where the loop
     * stops. The result is "…brown fox jumps" with "jumps" highlighted.
     */
    fun formatSearchResult(str: String): SpannedString {
        var formattedString = str
        // Drop leading words until the first highlight is close to the beginning
        while (formattedString.indexOf(FTS_HIGHLIGHT_START_TAG) > 15 &&
            formattedString.take(formattedString.indexOf(FTS_HIGHLIGHT_START_TAG)).any { it.isWhitespace() }
        ) {
            // The loop ends once no whitespace precedes the tag, so the tag itself is never dropped.
            formattedString = formattedString.dropWhile { !it.isWhitespace() }.drop(1)
        }

        if (formattedString.length < str.length) {
            formattedString = "…$formattedString"
        }

        val formattedSpannable = SpannableStringBuilder()

        var startIndex = 0
        var fromIndex = formattedString.indexOf(FTS_HIGHLIGHT_START_TAG)

        while (fromIndex >= 0) {
            val stringToAppend = formattedString.substring(startIndex, fromIndex)
            formattedSpannable.append(stringToAppend)
            fromIndex += FTS_HIGHLIGHT_START_TAG.length

            // Each start tag needs a closing tag after it; with none, toIndex is -1 and the
            // substring call throws.
            val toIndex = formattedString.indexOf(FTS_HIGHLIGHT_END_TAG, fromIndex)
            val span = BackgroundColorSpan(highlightColor)
            val spanCharacterSequence = SpannableStringBuilder().apply { append(formattedString.substring(fromIndex, toIndex)) }
            val spanFrom = formattedSpannable.length
            formattedSpannable.append(spanCharacterSequence)
            // Covers only the characters just appended, using the builder length before and after
            // the append.
            formattedSpannable.setSpan(span, spanFrom, formattedSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            startIndex = toIndex + FTS_HIGHLIGHT_END_TAG.length
            fromIndex = formattedString.indexOf(FTS_HIGHLIGHT_START_TAG, startIndex)
        }
        formattedSpannable.append(formattedString.substring(startIndex))
        return SpannedString(formattedSpannable)
    }

    companion object {
        private const val FTS_HIGHLIGHT_START_TAG = "<ftsHighlight>"
        private const val FTS_HIGHLIGHT_END_TAG = "</ftsHighlight>"
    }
}
