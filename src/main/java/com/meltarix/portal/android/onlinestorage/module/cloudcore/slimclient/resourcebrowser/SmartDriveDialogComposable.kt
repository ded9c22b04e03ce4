/*
 * Shows a dialog for entering a folder name and passes a valid name to onCreate. The typed text
 * and a flag that turns on validation are kept with rememberSaveable, and a derived state turns
 * them into a NameEntryFieldState. That state picks the error flag and caption shown by
 * DialogContent and decides whether the button creates or only reveals errors. Closing the dialog
 * and a successful create both clear the text and hide validation, so the next opening starts
 * clean.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator

/**
 * Draws a single-line text field with an animated error caption below it. The caller supplies the
 * text, the error state and all keyboard handling.
 */
@Composable
fun DialogContent(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    isError: Boolean,
    errorText: String?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true
        )
        AnimatedVisibility(visible = isError) {
            // A null or blank errorText shows no caption, even while isError is true.
            if (!errorText.isNullOrBlank()) {
                Text(
                    text = errorText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    color = MaterialTheme.colors.error.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

@Composable
fun SmartDriveDialogComposable(
    showDialog: Boolean,
    onShowChange: (Boolean) -> Unit,
    onCreate: (String) -> Unit,
) {
    // Validation stays hidden until the first edit or the first button press. Both values are
    // declared above the showDialog check, so they persist while the dialog is hidden.
    val isValidationVisible = rememberSaveable { mutableStateOf(false) }
    val stringValue = rememberSaveable { mutableStateOf("") }

    // Validation results are only reported once the user has typed or tried to submit
    val nameFieldState = remember(stringValue.value) {
        // The derivedStateOf also reads isValidationVisible, so setting that flag updates the
        // state even when the text stays the same.
        derivedStateOf {
            if (!isValidationVisible.value) {
                NameEntryFieldState.Initial
            } else {
                when {
                    // Blank is checked before the validator, so "   " reports Empty rather than a
                    // character or length error.
                    stringValue.value.isBlank() -> NameEntryFieldState.Empty
                    else -> when (WinNameValidator.getFileNameValidation(stringValue.value)) {
                        WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> NameEntryFieldState.RestrictedCharacters
                        // Any other validator result is treated as Valid.
                        WinNameValidator.FileNameValidation.TOO_LONG -> NameEntryFieldState.TooLong
                        else -> NameEntryFieldState.Valid
                    }
                }
            }
        }
    }
    // While validation is hidden the state is Initial, which is not Valid. The second condition is
    // what keeps isError false in that case.
    val isError = (nameFieldState.value != NameEntryFieldState.Valid) && isValidationVisible.value

    if (showDialog) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current

        // The Unit key makes this run once each time the dialog enters composition, putting focus
        // on the text field through focusRequester.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Dismissing also clears the text and the validation flag, so a reopened dialog starts
        // empty with no errors.
        val onDismiss = remember(isValidationVisible, stringValue, onShowChange) {
            {
                onShowChange(false)
                isValidationVisible.value = false
                stringValue.value = ""
            }
        }

        NameEntryDialog(
            onDismissRequest = onDismiss,
            description = {
                DialogContent(
                    value = stringValue.value,
                    onValueChange = remember(stringValue, isValidationVisible) { { newValue: String ->
                        stringValue.value = newValue
                        // Any edit turns on validation. Typing "a" and then deleting it leaves "",
                        // which shows the Empty message.
                        isValidationVisible.value = true
                    } },
                    label = stringResource(id = R.string.cloud_dialog_folder_name),
                    modifier = Modifier.focusRequester(focusRequester),
                    isError = isError,
                    errorText = when (nameFieldState.value) {
                        // Initial and Valid map to null, so no caption appears in those states.
                        NameEntryFieldState.Empty -> stringResource(R.string.cloud_please_enter_name)
                        NameEntryFieldState.RestrictedCharacters -> stringResource(R.string.cloud_name_not_valid)
                        NameEntryFieldState.TooLong -> stringResource(R.string.cloud_name_too_long)
                        NameEntryFieldState.Initial, NameEntryFieldState.Valid -> null
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = remember<KeyboardActionScope.() -> Unit>(focusManager, keyboardController) {
                            {
                                // Done only clears focus and hides the keyboard. It does not
                                // submit the name.
                                focusManager.clearFocus(true)
                                keyboardController?.hide()
                            }
                        }
                    )
                )
            },
            content = {
                LooksButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(nameFieldState, onCreate, stringValue, onShowChange, isValidationVisible) { {
                        // A Valid name is handed to onCreate first, then the dialog closes and its
                        // state is reset.
                        if (nameFieldState.value == NameEntryFieldState.Valid) {
                            onCreate(stringValue.value)
                            onShowChange(false)
                            isValidationVisible.value = false
                            stringValue.value = ""
                        } else {
                            // Pressing the button on an untouched empty field changes the state
                            // from Initial to Empty. The error then appears and nothing is
                            // created.
                            isValidationVisible.value = true
                        }
                    } }
                ) {
                    // The button label comes from a string resource.
                    Text(text = stringResource(R.string.dialog_rename_right_btn))
                }
            }
        )
    }
}
