/*
 * Shows a modal single-choice list: each label in entries is paired by index with the value at the
 * same position in entryValues. The row whose value matches currentValue shows a selected radio
 * button. Tapping a row closes the dialog through onDismiss and then reports that row's value
 * through onValueSelected. Cancel, back or an outside tap only calls onDismiss. The caller owns
 * the stored value and must pass the new currentValue on the next show.
 */
package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography

/**
 * entryValues must be at least as long as entries, because a tap on row i reads entryValues[i].
 */
@Composable
fun ListPreferenceDialog(
    title: String,
    entries: Array<String>,
    entryValues: Array<String>,
    currentValue: String,
    onValueSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // indexOf gives the first matching position, or -1 when currentValue is not among entryValues;
    // with -1 no radio button is selected.
    val currentIndex = entryValues.indexOf(currentValue)
    // onDismissRequest fires on back press or an outside tap, so those paths close the dialog
    // without reporting any value.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Surface(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = LocalLooksColors.current.surface,
            shape = RectangleShape,
            elevation = 24.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = title,
                    style = LocalLooksTypography.current.h6,
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 20.dp)
                )
                // The 400dp height cap makes long lists scroll inside the dialog and keeps the
                // Cancel row visible.
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
                    itemsIndexed(entries) { i, entry ->
                        Row(modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // onDismiss runs before onValueSelected, so the caller hides the
                                // dialog before it handles the new value.
                                onDismiss()
                                onValueSelected(entryValues[i])
                            }
                            .padding(vertical = 0.dp, horizontal = 0.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically) {
                            // With onClick null, the radio button takes no taps of its own, so the
                            // whole row's clickable is the only way to select an entry.
                            RadioButton(
                                selected = i == currentIndex, onClick = null,
                                modifier = Modifier.padding(start = 12.dp, end = 8.dp)
                            )
                            Text(
                                text = entry,
                                style = LocalLooksTypography.current.body1,
                                modifier = Modifier.weight(1f).padding(top = 14.dp, end = 24.dp, bottom = 14.dp)
                            )
                        }
                    }
                }
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top) {
                    // Cancel only dismisses the dialog, so currentValue stays unchanged.
                    TextButton(onClick = onDismiss, Modifier.padding(horizontal = 8.dp)) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                }
            }
        }
    }
}
