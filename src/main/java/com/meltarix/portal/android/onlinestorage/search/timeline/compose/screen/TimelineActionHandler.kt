/*
 * Exposes the view model's onAction as a plain action callback.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

fun timelineActionHandler(
    viewModel: TimelineScreenViewModel
): (TimelineScreen.Action) -> Unit = viewModel::onAction
