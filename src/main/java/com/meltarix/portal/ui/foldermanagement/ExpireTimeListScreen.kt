/*
 * Draws the options in the delete-mail-after theme as full-width text rows styled with body1 of
 * the current typography. The list holds no state of its own: the caller owns both the options and
 * what happens with a chosen day count.
 */
package com.meltarix.portal.ui.foldermanagement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.ui.foldermanagement.view.DeleteMailAfterViewTheme

/**
 * The expire-time choices of the bottom sheet, one row each; a tap hands the row's day count on.
 */
@Composable
fun ExpireTimeListScreen(expireTimes: List<ExpireTimeObject>, onDaysSelected: (Int) -> Unit) {
    DeleteMailAfterViewTheme {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // Rows follow list order, and an empty list draws only the column's vertical padding.
            // Because clickable comes before padding, the whole padded row responds to taps, not
            // only its text.
            expireTimes.forEach { expireTime ->
                Text(
                    text = expireTime.prettyPrintString,
                    style = LocalLooksTypography.current.body1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onDaysSelected(expireTime.days.toInt()) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
