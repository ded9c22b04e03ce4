/*
 * Holds fixed composable lambdas as top-level values, so each slot content is one shared instance
 * that top app bar code can pass in directly. Slots include empty content, "Label" titles,
 * "Supporting text", left-arrow icons wrapped in IconButtons, an actions row and a scrollable list
 * body. The list body takes the PaddingValues it is given as its content padding, so its rows are
 * inset by that amount.
 */
package com.meltarix.portal.android.designsystem.component.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

/**
 * Slot content that draws nothing.
 */
internal val emptyContent: @Composable () -> Unit = { }

/**
 * Empty content with a RowScope receiver, so it fits row-based slots such as actions.
 */
internal val rowScopeEmptyContent: @Composable RowScope.() -> Unit = { }

internal val labelText1: @Composable () -> Unit = { Text("Label") }

internal val labelText2: @Composable () -> Unit = { Text("Label") }

internal val arrowLeftIcon1: @Composable () -> Unit = { Icon(ArrowLeft, contentDescription = null) }

/**
 * The click handler does nothing; the button only draws arrowLeftIcon1 inside it.
 */
internal val navigationButton1: @Composable () -> Unit = {
    IconButton(onClick = {}, content = arrowLeftIcon1)
}

internal val labelText3: @Composable () -> Unit = { Text("Label") }

internal val supportingText1: @Composable () -> Unit = { Text("Supporting text") }

internal val arrowLeftIcon2: @Composable () -> Unit = { Icon(ArrowLeft, contentDescription = null) }

internal val navigationButton2: @Composable () -> Unit = {
    IconButton(onClick = {}, content = arrowLeftIcon2)
}

internal val labelText4: @Composable () -> Unit = { Text("Label") }

internal val supportingText2: @Composable () -> Unit = { Text("Supporting text") }

internal val arrowLeftIcon3: @Composable () -> Unit = { Icon(ArrowLeft, contentDescription = null) }

internal val navigationButton3: @Composable () -> Unit = {
    IconButton(onClick = {}, content = arrowLeftIcon3)
}

internal val actionIcon: @Composable () -> Unit = { Icon(ArrowLeft, contentDescription = null) }

/**
 * Uses a RowScope receiver so it can fill an actions row; its single button draws actionIcon.
 */
internal val actionsContent: @Composable RowScope.() -> Unit = {
    IconButton(onClick = {}, content = actionIcon)
}

internal val labelText5: @Composable () -> Unit = { Text("Label") }

internal val arrowLeftIcon4: @Composable () -> Unit = { Icon(ArrowLeft, contentDescription = null) }

internal val navigationButton4: @Composable () -> Unit = {
    IconButton(onClick = {}, content = arrowLeftIcon4)
}

// Scrollable sample content: 31 numbered rows laid out below the app bar.
internal val lazyListContent: @Composable (PaddingValues) -> Unit = { values ->
    LazyColumn(
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.s),
    ) {
        // The range 0..30 includes both ends, giving 31 strings from "0" to "30".
        val rows = (0..30).map { it.toString() }
        // Every row is a full-width Text with horizontal padding m, and rows are spaced apart by
        // spacing s.
        items(rows) { row ->
            Text(
                row,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalNovaSpacing.current.m),
            )
        }
    }
}
