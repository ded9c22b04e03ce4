package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.ui.model.TopAppBarEvent

/**
 * The class that holds a [TopAppBarEvent] and also wether it was triggered by an overflow menu or not.
 * @param event the [TopAppBarEvent]
 * @param isFromOverFlowMenu if the trigger for the [TopAppBarEvent] was an overflow menu
 */
internal data class TopAppBarEventWithTrigger(val event: TopAppBarEvent, val isFromOverFlowMenu: Boolean)
