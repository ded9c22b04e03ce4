/*
 * Renders a padded, surface-coloured column holding a full-width button and a checkbox row, with a
 * spacer at the bottom sized to the system bars' bottom inset. The checkbox state is hoisted: the
 * caller passes checked and receives changes through onCheckedChange, so this composable stores no
 * state of its own. Both click handlers are built from the analytics helper and the caller's
 * callbacks, and each is cached with remember.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.toggle.NovaCheckbox
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

@Composable
internal fun CreateMomentActions(
    analyticsHelper: AnalyticsHelper,
    onClick: () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Padding comes before background, so the surface colour fills only the area inside the
    // horizontal margins.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = LocalNovaSpacing.current.m)
            .background(
                color = LocalNovaColorScheme.current.surface,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.s),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NovaButton(
            onClick = remember(analyticsHelper, onClick) { CreateMomentOnClick(analyticsHelper, onClick) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.cloud_onboarding_enable_moment))
        }
        Row(
            modifier = Modifier
                .clip(shape = LocalNovaShapes.current.medium)
                .selectable(
                    selected = checked,
                    role = Role.Checkbox,
                    onClick = remember(checked, onCheckedChange, analyticsHelper) {
                        CreateMomentOnSelect(checked, onCheckedChange, analyticsHelper)
                    },
                )
                .padding(LocalNovaSpacing.current.s),
            horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox only shows the state; taps anywhere on the row go through the
            // selectable modifier, which also reports the Checkbox role to accessibility services.
            NovaCheckbox(checked, null)
            Text(
                text = stringResource(R.string.cloud_onboarding_moment_checkbox),
                style = LocalNovaTypography.current.labelMedium,
            )
        }
        // Keeps the actions clear of the system navigation bar
        Gap(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}
