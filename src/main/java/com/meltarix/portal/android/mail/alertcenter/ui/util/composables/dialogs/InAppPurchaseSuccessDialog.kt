/*
 * Shows a modal dialog confirming a successful in-app purchase, with a looping animation, a
 * headline, body text and one button that calls onDismiss. Nothing is composed while visible is
 * false. The caller owns the visibility flag and must set it to false from onDismiss, because back
 * presses and outside taps do not close the dialog.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.mail.alertcenter.R

/**
 * Displays an In-App-Purchase (IAP) success dialog.
 *
 * @param visible Whether the dialog should be visible.
 * @param onDismiss Callback to invoke when the dialog should dismiss itself (triggered by user interaction).
 */
@Composable
fun InAppPurchaseSuccessDialog(visible: Boolean, onDismiss: () -> Unit) {
    // The Lottie composition is remembered only while the dialog is shown, so hiding the dialog
    // drops it from composition.
    if (visible) {
        // Through the delegate, composition is null until the raw resource has been parsed, so the
        // animation draws nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.iap_success_dialog_animation))
        // Back presses and taps outside still reach onDismissRequest under the default properties,
        // but the empty lambda ignores them, leaving the button as the only way out.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(),
        ) {
            // The same 16dp rounding is used for both the Surface shape and the background
            // modifier, so the colored fill matches the clipped corners inside the outer 16dp
            // padding.
            val shape = RoundedCornerShape(16.dp)
            Surface(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(1f)
                    .background(colorResource(id = R.color.WH_01), RoundedCornerShape(16.dp)),
                shape = shape
            ) {
                // Children are centered and spaced 16dp apart, except the button, which overrides
                // its alignment.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In landscape the 120dp animation is skipped, so only the texts and button
                    // are laid out.
                    if (LocalResources.current.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        LooksLottieAnimation(
                            composition = composition,
                            iterations = LottieConstants.IterateForever,
                            modifier = Modifier
                                .size(120.dp)
                                .semantics { disabled() }
                        )
                    }
                    // The headline is centered within its own bounds.
                    Text(
                        text = stringResource(id = R.string.iap_success_dialog_headline),
                        color = colorResource(id = R.color.C),
                        textAlign = TextAlign.Center,
                        style = LocalLooksTypography.current.h6
                    )
                    // The body text is left-aligned within its own width, while the column still
                    // centers the Text element itself.
                    Text(
                        text = stringResource(id = R.string.iap_success_dialog_text),
                        color = colorResource(id = R.color.C_L45),
                        textAlign = TextAlign.Left,
                        style = LocalLooksTypography.current.body2
                    )
                    // The button is pushed to the end edge and kept at least 64dp wide; tapping it
                    // calls onDismiss directly.
                    LooksTextButton(
                        onClick = onDismiss,
                        modifier = Modifier.align(Alignment.End).defaultMinSize(minWidth = 64.dp),
                        text = { Text(text = stringResource(id = R.string.iap_success_dialog_button)) }
                    )
                }
            }
        }
    }
}
