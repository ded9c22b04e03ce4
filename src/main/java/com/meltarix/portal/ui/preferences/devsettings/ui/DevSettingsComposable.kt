/*
 * Builds the reusable rows of a settings screen in Compose, drawn with the LooksTheme shapes,
 * colours and type styles. In the switch and radio rows, the outer Row carries the single tap
 * target and calls the caller's callback, while the inner control only mirrors the value passed
 * in. The caller therefore owns the state and must feed changes back in. When disabled, the label
 * and optional description fade to 0.38 alpha, and both rows use the same private description
 * text.
 */
package com.meltarix.portal.ui.preferences.devsettings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.netid.ui.theming.LightDarkPreview

@Composable
fun SettingsSwitchRow(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
    description: String? = null,
    enabled: Boolean = true
) {
    // Clip comes before toggleable so the press ripple stays inside the small shape. Padding comes
    // after it, so the padded margin is also part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(LooksTheme.shapes.small)
            .toggleable(
                value = checked,
                onValueChange = onCheckedChange,
                role = Role.Switch,
                enabled = enabled
            )
            .padding(all = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the width the switch leaves over, so a long label wraps
        // instead of pushing the switch off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The same modifier is shared by the label and the description, so both dim together
            // when the row is disabled.
            val textModifier = Modifier
                .alpha(if (enabled) 1f else 0.38f)
                .fillMaxWidth()

            Text(
                text = label,
                style = LooksTheme.typography.body1,
                modifier = textModifier
            )

            // A null description leaves out the second line entirely.
            if (description != null) {
                SettingsSectionDescription(text = description, modifier = textModifier)
            }
        }
        // The whole row handles toggling, so the switch itself only displays the state
        Switch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled
        )
    }
}

@Composable
private fun SettingsSectionDescription(text: String, modifier: Modifier = Modifier) {
    // onSurface at 0.8 alpha sets the description apart from the body1 label.
    Text(
        text = text,
        color = LooksTheme.colors.onSurface.copy(alpha = 0.8f),
        style = LooksTheme.typography.caption,
        modifier = modifier
    )
}

@Composable
fun SettingsRadioButton(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    description: String? = null,
    enabled: Boolean = true
) {
    // Clickable is used rather than a toggle, so tapping an already selected row still calls
    // onClick. The caller decides whether that changes anything.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                role = Role.RadioButton,
                onClick = onClick,
                enabled = enabled
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null onClick the radio button is not a separate touch target; the row handles
        // taps.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(end = 16.dp)
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            val textModifier = Modifier
                .alpha(if (enabled) 1f else 0.38f)
                .fillMaxWidth()

            Text(
                text = label,
                style = LooksTheme.typography.body1,
                modifier = textModifier
            )

            if (description != null) {
                SettingsSectionDescription(text = description, modifier = textModifier)
            }
        }
    }
}

@Composable
fun SettingsListItem(title: String, onclick: () -> Unit) {
    // The whole width, including the 16 dp padding, responds to taps. This item has no role or
    // enabled flag.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onclick)
            .padding(16.dp),
        text = title,
        style = LooksTheme.typography.body1
    )
}

@LightDarkPreview
@Composable
fun SettingsSwitchRowPreview() {
    // The state lives in the preview itself, so the switch can be toggled in an interactive
    // preview.
    var checked by remember { mutableStateOf(false) }
    LooksTheme {
        SettingsSwitchRow(
            label = "Test",
            checked = checked,
            onCheckedChange = {
                checked = it
            },
            description = "Lorem ipsum dolor sit amet, consetetur sadips takimata sanctus est Lorem ipsum dolor sit amet"
        )
    }
}
