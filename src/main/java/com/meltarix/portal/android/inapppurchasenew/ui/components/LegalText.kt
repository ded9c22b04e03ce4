/*
 * Shows an annotated legal string in the small label style at regular weight, and makes the whole
 * text tappable, with no visual press indication, only when a click callback is given.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Composable
fun LegalText(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on onClick, so the handler is rebuilt only when the callback changes.
    val clickHandler: () -> Unit = remember(onClick) {
        {
            onClick?.invoke()
        }
    }

    val clickable = if (onClick != null) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = clickHandler
        )
    } else {
        // Without a callback, an empty Modifier leaves the caller's modifier unchanged.
        Modifier
    }

    Text(
        text = string,
        modifier = modifier.then(clickable),
        style = LocalNovaTypography.current.labelSmall.copy(fontWeight = FontWeight.W400)
    )
}
