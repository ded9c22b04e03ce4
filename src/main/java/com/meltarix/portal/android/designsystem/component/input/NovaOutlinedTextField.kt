/*
 * Puts the Material3 outlined text field into Nova colors in two forms. In one, the caller holds
 * the String value and receives each edit through onValueChange. In the other, a TextFieldState
 * owns the text and keyboard actions go to a KeyboardActionHandler. Both pass every other argument
 * through unchanged and share the color set from novaOutlinedTextFieldColors, so a change there
 * recolors both.
 */
package com.meltarix.portal.android.designsystem.component.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * The Material3 outlined text field colors in the Nova scheme.
 */
@Composable
private fun novaOutlinedTextFieldColors(): TextFieldColors {
    // The scheme is read on each call, so the colors follow the enclosing NovaTheme.
    val colors = LocalNovaColorScheme.current
    // Focused parts use primary and resting parts use outline or onSurfaceVariant. Every error
    // part uses the error role. Any role not named here keeps its OutlinedTextFieldDefaults value,
    // including the disabled colors.
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = colors.onSurface,
        unfocusedTextColor = colors.onSurface,
        focusedBorderColor = colors.primary,
        unfocusedBorderColor = colors.outline,
        focusedLabelColor = colors.primary,
        unfocusedLabelColor = colors.onSurfaceVariant,
        cursorColor = colors.primary,
        errorBorderColor = colors.error,
        errorLabelColor = colors.error,
        errorSupportingTextColor = colors.error,
    )
}

/**
 * An outlined text field for a [value] that the caller holds and updates in [onValueChange].
 */
@Composable
fun NovaOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
) {
    // The field only shows value. Unless the caller feeds the new text from onValueChange back
    // into value, typing shows no change.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = novaOutlinedTextFieldColors(),
    )
}

/**
 * An outlined text field whose text lives in [state].
 */
@Composable
fun NovaOutlinedTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
) {
    // The label is wrapped in a new lambda because Material3's state-based field expects a label
    // lambda with a receiver. A null label stays null. lineLimits takes the place of the
    // singleLine flag that the value-based overload uses.
    OutlinedTextField(
        state = state,
        modifier = modifier,
        label = label?.let { content -> { content() } },
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        lineLimits = lineLimits,
        colors = novaOutlinedTextFieldColors(),
    )
}
