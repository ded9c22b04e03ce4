/*
 * Draws a compact expiry picker: a one-line title, a fixed one-line description and a bordered box
 * showing the chosen expiry label, which opens a dropdown of every entry in expireTimes when
 * tapped. DeleteMailAfterViewTheme wraps content in LooksTheme and sets the default content color
 * to the theme's onBackground. DeleteMailsAfterView keeps two saveable states, the menu-open flag
 * and the shown label, and reports a picked entry's days to onDaysSelected. The caller must pass a
 * selectedIndex that is valid for expireTimes.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

/**
 * Content inside this wrapper picks up the Looks colors and typography, with onBackground as its
 * default content color.
 */
@Composable
fun DeleteMailAfterViewTheme(content: @Composable () -> Unit) {
    LooksTheme {
        ProvideLocalContentColor(
            LocalLooksColors.current.onBackground,
            content
        )
    }
}

@Composable
fun DeleteMailsAfterView(
    title: String,
    expireTimes: List<ExpireTimeObject>,
    selectedIndex: Int,
    onDaysSelected: (Int) -> Unit
) {
    // The border row's click toggles this flag. Dismissing the menu or picking an item clears it,
    // and rememberSaveable keeps it across configuration changes.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The label is seeded once from expireTimes[selectedIndex], so an index of 3 with three
    // entries throws here. Because the remember block has no keys, later changes to selectedIndex
    // or expireTimes do not reset it; only item clicks update it.
    val selectedTime = rememberSaveable {
        mutableStateOf(expireTimes[selectedIndex].prettyPrintString)
    }
    // The fixed 200dp box overlays the text column and the menu anchor box, both aligned to its
    // bottom end.
    Box(modifier = Modifier.width(200.dp), contentAlignment = Alignment.BottomEnd) {
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalLooksTypography.current.subtitle1
            )
            Text(
                text = stringResource(id = R.string.folder_management_bottom_sheet_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalLooksTypography.current.subtitle2
            )
            // The whole bordered row is the tap target. Since the click flips the flag, a second
            // tap closes an open menu.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(50.dp)
                    .width(150.dp)
                    .border(
                        BorderStroke(2.dp, Color.Black.copy(alpha = ContentAlpha.disabled)),
                        RoundedCornerShape(5.dp)
                    ).clickable { expanded.value = !expanded.value },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_folder_management_change_expire_days),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 8.dp)
                )
                Text(
                    text = selectedTime.value,
                    modifier = Modifier.width(80.dp).align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    style = LocalLooksTypography.current.subtitle2
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }

        // The DropdownMenu positions itself against this 165dp top-start box rather than against
        // the bordered row above.
        Box(modifier = Modifier.width(165.dp), contentAlignment = Alignment.TopStart) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.width(150.dp)
            ) {
                // Each item closes the menu, stores its label and then reports its days through
                // toInt(), so an entry with days 30 calls onDaysSelected(30). The label shown
                // comes from this local state, not from the caller's selectedIndex.
                expireTimes.forEachIndexed { index, expireTime ->
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        selectedTime.value = expireTimes[index].prettyPrintString
                        onDaysSelected(expireTimes[index].days.toInt())
                    }) {
                        // Items show the same prettyPrintString that gets stored, so the box text
                        // always matches the last item picked.
                        Text(text = expireTime.prettyPrintString)
                    }
                }
            }
        }
    }
}
