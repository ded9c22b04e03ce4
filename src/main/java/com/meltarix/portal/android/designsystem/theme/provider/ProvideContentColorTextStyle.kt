package com.meltarix.portal.android.designsystem.theme.provider

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.meltarix.portal.android.designsystem.foundation.premium.LocalUsingNovaPremiumComponent

/**
 * CompositionLocalProvider for content color and text style.
 *
 * @param contentColor The content color.
 * @param textStyle The text style.
 * @param content The content to be displayed.
 */
@Composable
fun ProvideContentColorTextStyle(
    contentColor: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    // The style is merged onto the enclosing text style, so fields it leaves unset are inherited.
    // The colour replaces the outer content colour outright.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
        content = content
    )
}

/**
 * Like [ProvideContentColorTextStyle], additionally providing whether the content
 * is part of a Nova premium component.
 */
@Composable
fun ProvideContentColorTextStyle(
    contentColor: Color,
    textStyle: TextStyle,
    usingNovaPremiumComponent: Boolean,
    content: @Composable () -> Unit
) {
    // The premium flag holds for all of the content until a nested provider overrides it.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
        LocalUsingNovaPremiumComponent provides usingNovaPremiumComponent,
        content = content
    )
}
