/*
 * Shows a modal dialog that explains the premium look and feel, with a premium icon, a headline,
 * body text and one dismiss button. The caller owns visibility: the dialog stays on screen while
 * this composable is in composition, and both ways out call the single onDismiss callback. The
 * icon vector is built on first use and stored in the shared _premium value, so later compositions
 * reuse it.
 */
package com.meltarix.portal.mail.maillist.view.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.outlined._premium
import com.meltarix.portal.android.designsystem.theme.color.novaHorizontalGradient
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R

/**
 * onDismiss must remove this composable from composition, since nothing here hides the dialog on
 * its own.
 */
@Composable
fun PremiumLookAndFeelDialogComposable(onDismiss: () -> Unit) {
    // onDismissRequest fires on back press or a tap outside the dialog, so those and the button
    // below all lead to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // Corner radius comes from the small spacing token, and the outline is a 1dp border
        // painted with the gradient brush.
        Surface(
            shape = RoundedCornerShape(LocalNovaSpacing.current.s),
            border = BorderStroke(
                width = 1.dp,
                brush = novaHorizontalGradient(true),
            ),
        ) {
            // Start alignment keeps the body text and the button row flush with the left padding
            // edge; only the inner column centres its children.
            Column(

                modifier = Modifier.padding(LocalNovaSpacing.current.l),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The inner column centres the icon and the headline over each other; its width
                // follows the wider of the two.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The premium icon is built once and cached for later use
                    var premiumIcon = _premium
                    // The check runs on every recomposition, but the builder only runs while
                    // _premium is still null.
                    if (premiumIcon == null) {
                        // The viewport matches the 24dp default size, so each path coordinate maps
                        // one to one onto a dp.
                        premiumIcon = ImageVector.Builder(
                            name = "Plasma.Outlined.Premium",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = false,
                        ).apply {
                            // The path holds two subpaths, each opened by moveTo and ended by
                            // close; both are filled with solid black.
                            path(fill = SolidColor(Color.Black)) {
                                moveTo(7.81764f, 9.93943f)
                                lineTo(11.1288f, 4.49454f)
                                curveTo(11.5289f, 3.83515f, 12.4792f, 3.83515f, 12.8693f, 4.49454f)
                                lineTo(16.1805f, 9.93943f)
                                lineTo(20.3218f, 6.4527f)
                                curveTo(21.0521f, 5.83328f, 22.1525f, 6.47268f, 21.9824f, 7.4118f)
                                lineTo(19.9817f, 19.1408f)
                                curveTo(19.9017f, 19.6303f, 19.4716f, 20.0f, 18.9714f, 20.0f)
                                horizontalLineTo(5.0167f)
                                curveTo(4.51653f, 20.0f, 4.09639f, 19.6403f, 4.00636f, 19.1408f)
                                lineTo(2.01569f, 7.4118f)
                                curveTo(1.85564f, 6.47268f, 2.95601f, 5.83328f, 3.67625f, 6.4527f)
                                lineTo(7.81764f, 9.93943f)
                                close()
                                // The second subpath starts here and is traced inside the first
                                // one.
                                moveTo(8.32781f, 13.1264f)
                                lineTo(4.56655f, 9.94942f)
                                lineTo(5.917f, 17.872f)
                                horizontalLineTo(18.0811f)
                                lineTo(19.4315f, 9.94942f)
                                lineTo(15.6703f, 13.1264f)
                                lineTo(11.999f, 7.0921f)
                                lineTo(8.32781f, 13.1264f)
                                close()
                            }
                        }.build()
                        // Writing the built vector back to _premium lets any other code that reads
                        // _premium reuse this same instance.
                        _premium = premiumIcon
                    }
                    // A null contentDescription leaves the icon out of accessibility output, so
                    // the headline carries the meaning.
                    NovaIcon(
                        imageVector = premiumIcon,
                        contentDescription = null,
                        premium = true,
                    )

                    Gap(LocalNovaSpacing.current.m)

                    // TextAlign.Center centres each wrapped line as well, not just the text block
                    // inside the column.
                    Text(
                        text = StringValue.Resource(R.string.premium_look_and_feel_dialog_headline).getText(),
                        textAlign = TextAlign.Center,
                        style = LocalNovaTypography.current.headlineSmallEmphasized,
                    )
                }
                Gap(LocalNovaSpacing.current.m)

                // Body text sits outside the centring column, so it lines up with the start edge.
                Text(
                    text = StringValue.Resource(R.string.premium_look_and_feel_dialog_text).getText(),
                    style = LocalNovaTypography.current.bodyMedium,
                )

                Gap(LocalNovaSpacing.current.m)

                // fillMaxWidth gives Arrangement.End space to push the button to the end edge,
                // which is the right side in left-to-right layouts.
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The button reuses onDismiss, so closing by button matches closing by back
                    // press or an outside tap.
                    NovaTextButton(
                        onClick = onDismiss,
                    ) {
                        // The string takes no format arguments.
                        Text(
                            text = StringValue.Resource(R.string.premium_look_and_feel_dialog_button, listOf()).getText(),
                            style = LocalNovaTypography.current.labelLarge,
                        )
                    }
                }
            }
        }
    }
}
