package com.meltarix.portal.android.designsystem.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * Parses text with <ftsHighlight> and </ftsHighlight> tags and highlights the text found within them.
 * Example input: "foo <ftsHighlight>highlighted</ftsHighlight> bar"
 */
@Composable
fun rememberHighlightedText(text: String): AnnotatedString {
    val highlightColor = LocalNovaColorScheme.current.warning
    val style = remember(highlightColor) { SpanStyle(background = highlightColor) }

    return remember(text, style) {
        buildAnnotatedString {
            appendTextWithTagHighlights(text = AnnotatedString(text), style = style)
        }
    }
}

/**
 * Recursive method which appends text with highlighted part in the middle to the string builder
 */
fun AnnotatedString.Builder.appendTextWithTagHighlights(
    text: AnnotatedString,
    style: SpanStyle
) {
    val openTag = "<ftsHighlight>"
    val closeTag = "</ftsHighlight>"

    val openIdx = text.text.indexOf(openTag)
    if (openIdx < 0) {
        append(text)
        return
    }

    val contentStart = openIdx + openTag.length
    // Searching from contentStart means a close tag placed before the open tag never pairs with
    // it.
    val closeIdx = text.text.indexOf(closeTag, contentStart)
    // An open tag with no later close tag leaves the rest appended as-is, tags included.
    if (closeIdx < 0) {
        append(text)
        return
    }

    append(AnnotatedString(text.text.substring(0, openIdx)))

    // length is the builder's running total, so the style covers only the inner text.
    val spanStart = length
    append(AnnotatedString(text.text.substring(contentStart, closeIdx)))
    addStyle(style, start = spanStart, end = length)

    val afterIdx = closeIdx + closeTag.length
    // One recursive call per tag pair. Example: "a <ftsHighlight>b</ftsHighlight> c" gives "a b c"
    // with the style over 2 to 3.
    appendTextWithTagHighlights(text = AnnotatedString(text.text.substring(afterIdx)), style = style)
}
