/*
 * Pairs a menu entry's label resource with the event it raises.
 */
package com.meltarix.portal.mailview.ui.model

import com.meltarix.portal.android.lib.string.StringValue

data class TopAppBarMenuItem(
    val event: TopAppBarEvent,
    val label: StringValue.Resource,
)
