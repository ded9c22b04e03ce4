/*
 * Builds no-argument lambdas for click handlers: two forward a Trash or Move resource action to
 * the given onAction callback, and two set a boolean MutableState to true or false when invoked.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen

fun trashResourceAction(onAction: (TimelineSearchScreen.Action) -> Unit) =
    { onAction(TimelineSearchScreen.Action.OnResourceAction(TimelineSearchScreen.ResourceAction.Trash)) }

fun moveResourceAction(onAction: (TimelineSearchScreen.Action) -> Unit) =
    { onAction(TimelineSearchScreen.Action.OnResourceAction(TimelineSearchScreen.ResourceAction.Move)) }

fun setStateTrue(state: MutableState<Boolean>) = { state.value = true }

fun setStateFalse(state: MutableState<Boolean>) = { state.value = false }
