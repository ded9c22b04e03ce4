/*
 * Renders a debug panel that shows the in-app purchase API's entry-points version, lets the user
 * pick one entry point from a dropdown and passes the pick to a caller-supplied action.
 * InAppPurchaseDebugSection holds the selected entry point and hands it down to DropdownSpinner.
 * The spinner loads the list from the same API, filters it and reports picks back through
 * onOptionSelected. The button reads that shared selection, so it stays disabled until the spinner
 * has reported a value. The preview function shows the section with a no-op action.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
fun InAppPurchaseDebugSection(action: (String) -> Unit) {
    LooksTheme {
        androidx.compose.material.Surface {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Selection lives here rather than in the spinner, so the button and the spinner
                // share one value. It starts null, which keeps the button disabled until the
                // spinner's load reports a first entry.
                val selectedEntryPoint = remember { mutableStateOf<String?>(null) }
                // Read straight from the API on every recomposition of this column; it is not
                // cached in state.
                val entryPointsVersion = InAppPurchaseLibInitializer.iapComponent.provideApi().getEntryPointsVersion()
                Text(
                    text = "IAP Facade Service, version: $entryPointsVersion",
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
                Spacer(Modifier.size(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    DropdownSpinner(
                        modifier = Modifier.weight(1f),
                        selectedOption = selectedEntryPoint.value,
                        onOptionSelected = { selectedEntryPoint.value = it }
                    )
                    Spacer(Modifier.width(8.dp))
                    // The non-null assertion in onClick relies on enabled being false whenever the
                    // selection is null, so a click can only happen after a value has been set.
                    Button(
                        onClick = { action(selectedEntryPoint.value!!) },
                        enabled = selectedEntryPoint.value != null,
                        colors = ButtonDefaults.buttonColors(backgroundColor = LooksTheme.colors.primaryVariant)
                    ) {
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DropdownSpinner(
    modifier: Modifier = Modifier,
    selectedOption: String? = null,
    onOptionSelected: (String) -> Unit
) {
    // null means the load has not finished, while an empty list means the load found nothing; the
    // when below depends on telling these two apart.
    var entryPointsList by rememberSaveable { mutableStateOf<List<String>?>(null) }
    var expanded by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the spinner enters composition. Only entries
    // containing "cloud" in any letter case are kept: ["CloudBackup", "photos", "mycloud"] becomes
    // ["CloudBackup", "mycloud"], and "CloudBackup" is reported as the selection. An empty result
    // reports nothing, which leaves the caller's selection null.
    LaunchedEffect(Unit) {
        val allEntryPoints = InAppPurchaseLibInitializer.iapComponent.provideApi().getAllEntryPoints()
        entryPointsList = allEntryPoints.filter { it.contains("cloud", ignoreCase = true) }
        entryPointsList?.firstOrNull()?.let {
            onOptionSelected(it)
        }
    }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        when {
            entryPointsList == null -> {
                // Loading state: Show a progress indicator
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).padding(16.dp))
            }

            // The assertion holds because the null case was already matched by the previous
            // branch.
            entryPointsList!!.isEmpty() -> {
                // Empty state
                Text(
                    text = "Entry points not available",
                    modifier = Modifier.padding(16.dp),
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis
                )
            }

            else -> {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Tapping the label only opens the menu, while the trailing icon toggles
                        // it open or closed.
                        Text(
                            modifier = Modifier.weight(1f)
                                .clickable { expanded = true }
                                .padding(16.dp),
                            text = selectedOption ?: "No Entry point selected",
                            softWrap = false,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = expanded, onIconClick = { expanded = !expanded })
                    }
                    // Placed inside the Box, so the menu is positioned against the same area as
                    // the label row.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                    ) {
                        // Choosing an item closes the menu before reporting the element, and the
                        // label then shows it through selectedOption passed back in by the caller.
                        entryPointsList?.forEach { element ->
                            DropdownMenuItem(onClick = {
                                expanded = false
                                onOptionSelected(element)
                            }) {
                                Text(element)
                            }
                        }
                    }
            }
        }
    }
}

@Preview(name = "Light Mode")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showSystemUi = true, name = "Full Preview")
@Composable
fun InAppPurchaseDebugSectionPreview() {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda ignores the chosen entry point, so pressing the button in a preview has no
        // effect.
        InAppPurchaseDebugSection {}
    }
}
