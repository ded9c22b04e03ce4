/*
 * Lays out up to two dialog buttons in a full-width column. ButtonStack sets up the column,
 * ButtonStackContent decides which buttons appear, and ButtonStackItem draws one uppercase text
 * button, wrapped in NovaTheme and ProvideButtonFeature when its premium flag is set.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.theme.NovaTheme

/**
 * Action composable that is responsible for laying out the button stack.
 */
@Composable
fun ButtonStack(
    modifier: Modifier = Modifier,
    primaryButtonData: ButtonData?,
    secondaryButtonData: ButtonData?,
) {
    // Children sit at the top and at the end edge, and the caller's modifier is extended rather
    // than replaced.
    Column(
        modifier = modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.End,
    ) {
        ButtonStackContent(primaryButtonData, secondaryButtonData)
    }
}

@Composable
fun ButtonStackContent(
    primaryButtonData: ButtonData?,
    secondaryButtonData: ButtonData?,
) {
    // A null entry draws nothing, so two nulls leave an empty column; the primary button is always
    // above the secondary.
    if (primaryButtonData != null) {
        ButtonStackItem(primaryButtonData)
    }

    if (secondaryButtonData != null) {
        // The secondary label is capped at one line, while the primary label keeps the unlimited
        // default.
        ButtonStackItem(data = secondaryButtonData, maxLines = 1)
    }
}

@Composable
fun ButtonStackItem(
    data: ButtonData,
    maxLines: Int = Int.MAX_VALUE,
) {
    if (data.applyPremiumLookAndFeel) {
        NovaTheme {
            ProvideButtonFeature {
                NovaTextButton(data.onClick) {
                    // uppercase() ignores the device locale, so every locale gets the same casing.
                    Text(text = data.text.getText().uppercase(), maxLines = maxLines)
                }
            }
        }
    } else {
        NovaTextButton(data.onClick) {
            Text(text = data.text.getText().uppercase(), maxLines = maxLines)
        }
    }
}
