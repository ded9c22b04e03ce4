/*
 * Renders the login step that asks for an e-mail address and turns its outcome into
 * AuthenticationScreenAction callbacks. The entered text lives in a remembered text field state
 * seeded from form.input; the Continue button reads it and checks it against a regular expression.
 * A match sends OnEmailSubmitted, and a miss sets a shared error flag that turns on the field's
 * error styling and label. The keyboard is shown and the field focused when the form enters
 * composition, and the keyboard is hidden when it leaves.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.semantics.maxTextLength

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.input.NovaOutlinedTextField
import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.webauthentication.model.AuthenticationScreenAction
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage

import java.util.regex.Pattern

/**
 * The caller's modifier is applied after this form's own full-size layout id and padding, so it
 * can add to but not replace them.
 */
@Composable
fun BrandDetectionForm(
    modifier: Modifier,
    form: LoginStage.EmailInputForm,
    onAction: (action: AuthenticationScreenAction) -> Unit = {},
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxSize()
            .layoutId("logo_services")
            .padding(LocalNovaSpacing.current.m)
            .then(modifier),
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = "App logo",
            modifier = Modifier.layoutId("logo").size(40.dp),
        )

        Gap(Modifier.fillMaxWidth().height(LocalNovaSpacing.current.xxl))

        Text(
            text = stringResource(id = R.string.greetings),
            style = LocalNovaTypography.current.headlineMedium,
        )

        Gap(Modifier.height(LocalNovaSpacing.current.xs))

        Text(
            text = stringResource(id = R.string.enter_email_text),
            fontSize = 14.sp,
            color = Color.Gray,
        )

        Gap(LocalNovaSpacing.current.l)

        // Keep input state when rotating screen.
        val emailInputState = rememberTextFieldState(initialText = form.input)
        // The focus requester is remembered so the same instance stays tied to the text field
        // across recompositions.
        val emailFocusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on Unit, so onDispose runs only when the form leaves composition, which hides a
        // keyboard left open by the field.
        DisposableEffect(Unit) {
            onDispose {
                keyboardController?.hide()
            }
        }

        // Keyed on Unit, so this runs once per entry into composition, not on every recomposition
        // or keystroke.
        LaunchedEffect(Unit) {
            keyboardController?.show()
            emailFocusRequester.requestFocus()
        }

        // Keyed on the current text, so any edit recreates the flag as false: the error appears
        // only after a failed submit and clears as soon as the user types again.
        val error = remember(emailInputState.text) { mutableStateOf(false) }

        NovaOutlinedTextField(
            state = emailInputState,
            modifier = Modifier
                .focusRequester(emailFocusRequester)
                .semantics {
                    // This only reports a 254-character limit to accessibility services; the
                    // counter below shows the same figure.
                    maxTextLength = 254
                }
                .fillMaxWidth(),
            label = {
                Text(text = stringResource(id = R.string.enter_email_hint))
            },
            supportingText = {
                Row(verticalAlignment = Alignment.Top) {
                    val resources = LocalResources.current
                    // The label row is built only while the error flag is set; the length counter
                    // is drawn in every case.
                    if (error.value) {
                        val input = emailInputState.text.toString()
                        // Only a non-empty input that is no e-mail address gets an error label.
                        val errorValue: StringValue = when {
                            input.isEmpty() -> StringValue.Text("", emptyList())
                            !Pattern.compile(".{1,256}@.{0,64}(\\..{0,25})+").matcher(input).matches() ->
                                StringValue.Resource(R.string.login_email_error_label, emptyList())
                            else -> StringValue.Text("", emptyList())
                        }
                        val supportText = errorValue.resolve(resources)
                        // The label's own semantics are cleared, so screen readers skip this text.
                        Text(supportText, Modifier.clearAndSetSemantics { })
                    }
                    FillGap()
                    val inputLength = emailInputState.text.length
                    Text("$inputLength/${254}")
                }
            },
            isError = error.value,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            lineLimits = TextFieldLineLimits.SingleLine,
        )

        FillGap()

        // An empty field disables Continue, so the click handler never runs on empty text.
        val isSubmitAllowed = emailInputState.text.isNotEmpty()
        // This is the same expression as the label check above, applied through Pattern.matches,
        // which also requires the whole text to match.
        val invalidEmailPattern = ".{1,256}@.{0,64}(\\..{0,25})+"

        NovaButton(
            onClick = {
                val isValidEmail = Pattern.matches(invalidEmailPattern, emailInputState.text.toString())
                if (isValidEmail) {
                    // Only text that matched the pattern is passed on, read from the field state
                    // at the moment of the click.
                    onAction(AuthenticationScreenAction.OnEmailSubmitted(emailInputState.text.toString()))
                } else {
                    // Setting the flag recomposes the field with isError and the label; the next
                    // edit resets it through the remember key.
                    error.value = true
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isSubmitAllowed,
            content = { Text(text = stringResource(id = R.string.continue_)) },
        )

        Gap(LocalNovaSpacing.current.xs)

        // Sends the back action whatever the input holds; no validation or error state is
        // involved.
        NovaTextButton(
            onClick = {
                onAction(AuthenticationScreenAction.OnNavigateBackClick)
            },
            modifier = Modifier.fillMaxWidth(),
            content = { Text(text = stringResource(id = R.string.back)) },
        )
    }
}
