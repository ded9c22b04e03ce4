/*
 * Helpers for rich-text composing: detecting real HTML markup or web URLs in editor output,
 * reading editor HTML without null, and converting dp to pixels.
 */
package com.meltarix.portal.android.mail.compose.util

import android.content.res.Resources
import android.util.TypedValue

import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern

import jp.wasabeef.richeditor.RichEditor

internal fun String.containsRichTextHtml(webUrlPattern: WebUrlPattern): Boolean {
    /**
     *  HTML recipe:
     *      - Cuts off the surrounding "<div>" tags
     *      - Removes the <br> tags
     */
    val noDivAndNoBr =
        this.removePrefix("<div>").removeSuffix("</div>").replace("<br>", "")
    val noHtmlTags = Regex(
        ".*\\<[^>]+>.*",
        setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
    )

    // Tags are tested on the stripped text but URLs on the original, so "<div>hi<br></div>" gives
    // false unless a URL matches.
    return noHtmlTags.matches(noDivAndNoBr) || webUrlPattern.webUrlMatcher.matcher(this).find()
}

internal fun RichEditor.safeGetHtml(): String = html ?: ""

fun Number.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}
