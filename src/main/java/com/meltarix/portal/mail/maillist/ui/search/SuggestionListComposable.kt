/*
 * Renders search history suggestions as a fixed-height scrolling list of rows.
 * SuggestionListComposable builds one SuggestionItem per string inside LooksTheme. It wires each
 * row's two callbacks to coroutines on a remembered scope, and those coroutines call the
 * delegate's adapter. Tapping a row selects its suggestion, while its trailing close button
 * deletes it.
 */
package com.meltarix.portal.mail.maillist.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.mail.maillist.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val suggestionButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Delete",
        modifier = Modifier.size(16.dp),
        tint = colorResource(id = R.color.icon_color_medium)
    )
}

/**
 * Draws one 48dp row with a history icon, the suggestion text and a close button. A tap on the row
 * outside the button runs onDismiss, and the button runs onClick.
 */
@Composable
fun SuggestionItem(
    modifier: Modifier = Modifier,
    suggestion: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Clickable comes before padding, so the tap area and ripple cover the whole row. No end
    // padding is set, so the close button sits at the right edge.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onDismiss)
            .padding(
                start = 16.dp,
                top = 4.dp,
                bottom = 4.dp
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_history),
            contentDescription = null,
            Modifier.size(24.dp),
            tint = colorResource(id = R.color.icon_color_medium)
        )
        Spacer(modifier = Modifier.width(24.dp))
        val baseStyle = LocalLooksTypography.current.body2
        val textStyle = baseStyle.copy(color = LocalLooksColors.current.textColorPrimary)
        // Weight 1f gives the text whatever width the icon, spacer and button leave, and long
        // suggestions are cut to one ellipsised line.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 8.dp,
                    end = 8.dp
                ),
            text = suggestion,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = null,
                tint = colorResource(
                    id = R.color.icon_color_medium
                )
            )
        }
    }
}

/**
 * An empty displayItems still occupies a 250dp-high empty list.
 */
@Composable
fun SuggestionListComposable(
    displayItems: List<String>,
    delegate: SearchSuggestionActionsDelegate
) {
    // Coroutines launched from row taps are cancelled if this list leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    LooksTheme {
        LazyColumn(modifier = Modifier.height(250.dp)) {
            // Rows have no key, so they are identified by position, and duplicate strings give
            // separate rows acting on the same value.
            items(
                count = displayItems.size
            ) { index ->
                val item = displayItems[index]

                SuggestionItem(
                    suggestion = item,
                    onClick = {
                        coroutineScope.launch {
                            // Close button: removes this exact string through the adapter.
                            delegate.searchModuleAdapter.deleteSuggestion(item)
                        }
                    },
                    onDismiss = {
                        coroutineScope.launch {
                            // Row tap: makes this string the selected suggestion.
                            delegate.searchModuleAdapter.setSelectedSuggestion(item)
                        }
                    }
                )
            }
        }
    }
}
