/*
 * Renders the premium variant of the rebranding tip from a ScreenUiDefinition.GmxRebranding as an
 * optional title, an optional body and an optional tip button, stacked top-down and start-aligned
 * in one column. The caller supplies onActionClick, which receives the tip button's ActionId when
 * it is tapped. The composable holds no state of its own.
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
import androidx.compose.ui.text.style.TextAlign
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.NovaIcons
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowRight
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.ui.ScreenUiDefinition

/**
 * Each of the three parts is optional, so with no title, no body and no TIP button the column
 * renders empty apart from its top padding.
 */
@Composable
fun GmxRebrandingTipPremiumComponent(
    rebranding: ScreenUiDefinition.GmxRebranding,
    onActionClick: (actionId: ActionId) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = LocalNovaSpacing.current.xl)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title appears only when tipTitle is non-null, and its xs gap sits inside the let, so
        // a missing title leaves no stray space before the body.
        rebranding.tipTitle?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                textAlign = TextAlign.Start,
                style = LocalNovaTypography.current.titleMediumEmphasized,
            )
            Gap(LocalNovaSpacing.current.xs)
        }
        // A null tipBody follows the same rule as the title and drops both the text and its
        // trailing gap.
        rebranding.tipBody?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                textAlign = TextAlign.Start,
                style = LocalNovaTypography.current.bodyMedium
            )
            Gap(LocalNovaSpacing.current.xs)
        }
        // Only the entry keyed by ButtonId.TIP is read from the buttons map, so other entries are
        // ignored here and a missing TIP key hides the button.
        val tipButton = rebranding.buttons[ButtonId.TIP]
        tipButton?.let {
            ProvideButtonFeature {
                // The click reports this button's actionId, and the name of that same id becomes
                // the test tag, so tests find the button by its action.
                NovaTextButton(
                    onClick = {
                        onActionClick.invoke(it.actionId)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(
                            mergeDescendants = false,
                            properties = { }
                        )
                        .testTag(it.actionId.name),
                    content = {
                        NovaIcon(
                            imageVector = NovaIcons.Outlined.ArrowRight,
                            contentDescription = null
                        )
                        Gap(LocalNovaSpacing.current.xxs)
                        Text(text = it.label)
                        FillGap()
                    }
                )
            }
        }
    }
}
