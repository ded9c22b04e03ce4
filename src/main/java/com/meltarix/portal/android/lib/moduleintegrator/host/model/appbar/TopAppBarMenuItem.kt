package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

import com.meltarix.portal.android.lib.string.StringValue

/**
 * Overflow menu item
 */
data class TopAppBarMenuItem(
    val event: TopAppBarEvent,
    val label: StringValue.Resource
)
