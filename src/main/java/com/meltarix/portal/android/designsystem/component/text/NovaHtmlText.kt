/*
 * Renders an HTML string as Compose text whose links use theme colors and report clicks to the
 * caller. The input is de-indented, parsed by AnnotatedString.fromHtml with the link styles and a
 * remembered listener, then shown in a Material3 Text with the caller's line limit, overflow and
 * layout callback.
 */
package com.meltarix.portal.android.designsystem.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

@Composable
fun NovaHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: (String) -> Unit
) {
    // trimIndent drops blank first and last lines and the shared leading indentation, so HTML
    // written as an indented multi-line literal renders flush left.
    val text = text.trimIndent()

    // Links show the primary color without underline at rest or when focused, gain an underline on
    // hover, and switch to onSurface while pressed.
    val linkStyle = TextLinkStyles(
        style = SpanStyle(color = LocalNovaColorScheme.current.primary, textDecoration = TextDecoration.None),
        focusedStyle = SpanStyle(color = LocalNovaColorScheme.current.primary, textDecoration = TextDecoration.None),
        hoveredStyle = SpanStyle(color = LocalNovaColorScheme.current.primary, textDecoration = TextDecoration.Underline),
        pressedStyle = SpanStyle(color = LocalNovaColorScheme.current.onSurface, textDecoration = TextDecoration.Underline)
    )
    // Keyed on onLinkClick, so the listener is rebuilt only when a different callback is passed.
    val linkListener = remember(onLinkClick) {
        LinkInteractionListener {
            // Only URL annotations reach onLinkClick, and any other link annotation kind is
            // ignored.
            if (it is LinkAnnotation.Url) {
                onLinkClick(it.url)
            }
        }
    }

    val annotatedText = AnnotatedString.fromHtml(
        htmlString = text,
        linkStyles = linkStyle,
        linkInteractionListener = linkListener
    )
    Text(
        text = annotatedText,
        maxLines = maxLines,
        overflow = overflow,
        modifier = modifier,
        onTextLayout = onTextLayout
    )
}
