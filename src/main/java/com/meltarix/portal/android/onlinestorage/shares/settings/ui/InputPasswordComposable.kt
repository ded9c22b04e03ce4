/*
 * Shows a modal dialog where the user types a password into a secure field, saves it, or removes
 * it. InputPasswordDialog hosts DialogContent inside a Dialog and turns its save and remove
 * callbacks into AccessSettingsUiAction values for onAction. The typed text lives in the
 * caller-owned pinState, and the caller-supplied validationState drives the error styling, the
 * supporting message and whether saving is allowed. The only local state is the show/hide flag,
 * which TrailingIcon flips.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.input.NovaOutlinedSecureTextField
import com.meltarix.portal.android.designsystem.icon.filled.Error
import com.meltarix.portal.android.designsystem.icon.outlined.EyeHide
import com.meltarix.portal.android.designsystem.icon.outlined.EyeShow
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * closeDialog is wired only to the dialog's dismiss request; saving or removing sends an action
 * and leaves closing the dialog to the caller.
 */
@Composable
fun InputPasswordDialog(
    pinState: TextFieldState,
    isEditEnabled: Boolean,
    isPasswordSet: Boolean,
    validationState: StringValue?,
    onAction: (ShareAccessSettingsScreen.AccessSettingsUiAction) -> Unit,
    closeDialog: () -> Unit,
) {
    Dialog(
        onDismissRequest = closeDialog,
        properties = DialogProperties(),
    ) {
        // The string passed to onSaveQuota is the current field text, sent unchanged inside
        // UpdatePassword.
        DialogContent(
            pinState = pinState,
            isEditEnabled = isEditEnabled,
            isPasswordSet = isPasswordSet,
            validationState = validationState,
            onSaveQuota = { quota ->
                onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.UpdatePassword(quota))
            },
            onRemovePassword = { onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.RemovePassword) },
        )
    }
}

@Composable
fun TrailingIcon(
    isError: Boolean,
    isPasswordVisible: Boolean,
    onToggle: () -> Unit,
) {
    // The error icon takes priority over the visibility state. For example, with isError true and
    // isPasswordVisible true the icon is Error, so no eye icon is offered while a validation
    // message is present.
    val icon = when {
        isError -> Error
        isPasswordVisible -> EyeHide
        else -> EyeShow
    }
    IconButton(
        onClick = {
            // Only the eye icons toggle visibility; the error icon is not clickable
            if (icon == EyeHide || icon == EyeShow) {
                onToggle()
            }
        },
        content = { NovaIcon(icon, null) },
    )
}

@Composable
fun DialogContent(
    pinState: TextFieldState,
    isEditEnabled: Boolean,
    isPasswordSet: Boolean,
    validationState: StringValue?,
    onSaveQuota: (String) -> Unit,
    onRemovePassword: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(shape = LocalNovaShapes.current.medium) {
        // Held with remember, so the flag survives recomposition but starts hidden each time this
        // content enters composition.
        var isPasswordVisible by remember { mutableStateOf(false) }
        val spacing = LocalNovaSpacing.current
        // Reading pinState.text here makes the flag recompute as the user types. For example, text
        // "1234" with a null validationState enables saving, while empty text or any non-null
        // message disables both the Save button and the keyboard Done action.
        val isUpdateEnabled = pinState.text.isNotEmpty() && validationState == null

        Column(
            modifier = Modifier.padding(spacing.m),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
            horizontalAlignment = Alignment.Start,
        ) {
            // isEditEnabled picks between the edit title and the new-password title.
            Text(
                text = if (isEditEnabled) {
                    StringValue.Resource(R.string.cloud_share_pin_dialog_title_edit)
                } else {
                    StringValue.Resource(R.string.cloud_share_pin_dialog_title_new)
                }.getText(),
            )

            // The supporting text shows the validation message when there is one. Otherwise it
            // shows the pin-required text when a password is set and editing is off, and the
            // general support text in every other case.
            NovaOutlinedSecureTextField(
                state = pinState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacing.s),
                leadingIcon = null,
                isError = validationState != null,
                textObfuscationMode = if (isPasswordVisible) {
                    TextObfuscationMode.Visible
                } else {
                    // When the password is hidden, each typed character is briefly revealed and
                    // then masked.
                    TextObfuscationMode.RevealLastTyped
                },
                trailingIcon = { TrailingIcon(validationState != null, isPasswordVisible) { isPasswordVisible = !isPasswordVisible } },
                supportingText = {
                    val value = validationState
                        ?: if (isPasswordSet && !isEditEnabled) {
                            StringValue.Resource(R.string.cloud_share_pin_dialog_pin_required)
                        } else {
                            StringValue.Resource(R.string.cloud_shares_settings_password_support_text)
                        }
                    Text(text = value.getText())
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                onKeyboardAction = KeyboardActionHandler {
                    // Uses the same guard as the Save button, so pressing Done on the keyboard
                    // cannot submit empty or invalid input.
                    if (isUpdateEnabled) {
                        onSaveQuota(pinState.text.toString())
                    }
                },
            )

            // Only the enabled flag prevents a click from sending empty or invalid text, because
            // the click handler itself does not check.
            NovaButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSaveQuota(pinState.text.toString()) },
                enabled = isUpdateEnabled,
            ) {
                Text(
                    text = StringValue.Resource(R.string.cloud_common_action_save).getText(),
                )
            }

            // The remove option appears only when editing is on and isPasswordSet is false.
            if (isEditEnabled && !isPasswordSet) {
                // Clearing the field before sending RemovePassword stops the old text from staying
                // in the shared pinState, and the empty text also disables saving.
                NovaOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        pinState.setTextAndPlaceCursorAtEnd("")
                        onRemovePassword()
                    },
                ) {
                    Text(
                        text = StringValue.Resource(R.string.cloud_common_action_remove).getText(),
                    )
                }
            }
        }
    }
}
