/*
 * Shows a default welcome-tour tip as a column pinned to the top and centred horizontally, with an
 * optional title, an optional body and an optional tip button. Each element that is present is
 * followed by its own gap, so missing parts leave no empty space. A button click passes the
 * button's ActionId to the caller's onActionClick, and the composable keeps no state of its own.
 */
package com.meltarix.portal.android.mail.welcometour.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign

import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.ui.ScreenUiDefinition

@Composable
internal fun DefaultTipPremiumComponent(uiState: ScreenUiDefinition.Default, onActionClick: (ActionId) -> Unit) {
    // fillMaxHeight with Arrangement.Top keeps the content at the top of the available height,
    // below an xxxl top padding, rather than centring it vertically.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = LocalNovaSpacing.current.xxxl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The gap sits inside the let, so a null title drops both the text and its spacing.
        uiState.tipTitle?.let {
            Text(text = it, style = LocalNovaTypography.current.titleLargeEmphasized)
            Gap(size = LocalNovaSpacing.current.xs)
        }
        uiState.tipBody?.let {
            // Only the body is centre-aligned; the title relies on the column's horizontal
            // centring.
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = LocalNovaTypography.current.bodySmall,
            )
            Gap(size = LocalNovaSpacing.current.xs)
        }
        // The button appears only when the buttons map has an entry for ButtonId.TIP.
        // testTagsAsResourceId exposes the test tag, which is the action's name, as a resource id
        // for UI automation tools.
        uiState.buttons[ButtonId.TIP]?.let { buttonState ->
            NovaTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true }
                    .testTag(buttonState.actionId.name),
                onClick = { onActionClick(buttonState.actionId) },
                content = { Text(text = buttonState.label) },
            )

            // The larger xxl gap leaves extra space below the button.
            Gap(size = LocalNovaSpacing.current.xxl)
        }
    }
}
