/*
 * Wraps the Material buttons and puts the LooksTheme primary colour into their defaults; every
 * other argument goes straight through to the wrapped button. LooksButton and LooksTextButton let
 * callers replace colours and padding. LooksOutlinedButton fixes its border and content colour.
 * LooksIconButton adds no colour of its own.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * A contained button in the theme's primary color.
 */
@Composable
fun LooksButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LooksTheme.colors.primary,
        contentColor = LooksTheme.colors.onPrimary,
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // The default fills with primary and draws content in onPrimary. A caller's own colors
    // replaces both, along with the disabled colours that the Material defaults would supply.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * A button with an outline in the theme's primary color and no fill.
 */
@Composable
fun LooksOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The border stays primary even when enabled is false; only the content colour switches to the
    // disabled colour that outlinedButtonColors holds.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, LooksTheme.colors.primary),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LooksTheme.colors.primary),
        content = content,
    )
}

/**
 * A text-only button in the theme's primary color.
 */
@Composable
fun LooksTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = LooksTheme.colors.primary),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    text: @Composable RowScope.() -> Unit,
) {
    // The slot is named text but is passed as the button's content, so any row content fits.
    // Padding defaults to the narrower padding for text buttons.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        content = text,
    )
}

/**
 * A borderless button around an icon.
 */
@Composable
fun LooksIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Sets no colours or padding, so the look comes only from the icon content the caller passes.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = content,
    )
}
