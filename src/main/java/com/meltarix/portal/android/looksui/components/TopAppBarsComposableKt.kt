/*
 * Supplies default slot content for top app bars: empty action rows and icon lambdas for back,
 * delete and refresh. Each property getter builds a new lambda every time it is read. The icons
 * pass a null contentDescription, so they add no accessibility label. The secondary variants draw
 * the same icons as their primary counterparts.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

/**
 * The empty lambda adds nothing to the row, which leaves the bar without actions.
 */
val secondaryTopAppBarActions: @Composable RowScope.() -> Unit
    get() = { }

val secondaryDeleteIcon: @Composable (() -> Unit)
    get() = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null
        )
    }

val topAppBarActions: @Composable RowScope.() -> Unit
    get() = { }

val refreshIcon: @Composable (() -> Unit)
    get() = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = null
        )
    }

val deleteIcon: @Composable (() -> Unit)
    get() = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null
        )
    }

/**
 * The auto-mirrored arrow flips to point the other way in right-to-left layouts.
 */
val backIcon: @Composable (() -> Unit)
    get() = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }

val secondaryBackIcon: @Composable (() -> Unit)
    get() = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
