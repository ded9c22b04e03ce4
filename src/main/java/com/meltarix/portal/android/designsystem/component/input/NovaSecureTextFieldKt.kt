package com.meltarix.portal.android.designsystem.component.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material3.OutlinedSecureTextField
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

// Password keyboard without autocorrection.
private val SecureTextFieldKeyboardOptions =
    KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password)

@Composable
fun NovaOutlinedSecureTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelPosition: TextFieldLabelPosition = TextFieldLabelPosition.Attached(),
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
    isError: Boolean,
    textObfuscationMode: TextObfuscationMode,
    textObfuscationCharacter: Char = '•',
    keyboardOptions: KeyboardOptions = SecureTextFieldKeyboardOptions,
    onKeyboardAction: KeyboardActionHandler,
    contentPadding: PaddingValues = NovaOutlinedTextFieldDefaults.contentPadding()
) {
    // Arguments are passed by name, so their order here need not match the signature; any
    // parameter not passed keeps the Material3 default.
    OutlinedSecureTextField(
        modifier = modifier,
        labelPosition = labelPosition,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        contentPadding = contentPadding,
        state = state,
        enabled = enabled,
        textObfuscationMode = textObfuscationMode,
        textObfuscationCharacter = textObfuscationCharacter,
        isError = isError,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction
    )
}
