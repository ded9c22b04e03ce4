/*
 * Shows a list of alert cards in a lazy column, or an empty screen when there are no alerts, and
 * reports two things back to the caller: which alerts are fully on screen, and the current list
 * each time the screen resumes. When a swipe callback is given, each card is wrapped in a
 * swipe-to-dismiss container that accepts only end-to-start swipes, using a threshold fraction
 * read from resources. Full-screen failure text and a loading spinner are provided for the other
 * load states.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.components.empty_screen.EmptyScreen
import com.meltarix.portal.android.looksui.components.empty_screen.EmptyScreenData
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.LaunchOnResume
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.UiAlertCardItemComposable

@Composable
fun AlertsComposable(
    alerts: List<AlertItemCard>,
    emptyIcon: Int,
    emptyTitle: Int,
    emptyMessage: Int,
    onItemClicked: (alertActionModel: AlertItemCard) -> Unit,
    onCardItemClicked: (alertItemCard: AlertItemCard) -> Unit,
    onItemSwiped: ((alertItemCard: AlertItemCard) -> Unit)?,
    updateVisibility: (List<AlertItemCard>) -> Unit,
    onResume: (List<AlertItemCard>) -> Unit
) {
    // This runs before the empty check, so resume is still reported with an empty list. The lambda
    // is rebuilt whenever alerts or onResume change, so it always hands over the current list.
    LaunchOnResume(remember(alerts, onResume) { { onResume(alerts) } })

    if (alerts.isEmpty()) {
        EmptyScreen(EmptyScreenData(emptyIcon, emptyTitle, emptyMessage))
        // Returning here means no list state or visibility collector exists for an empty list, so
        // updateVisibility is not called in that case.
        return
    }
    val state = rememberLazyListState()

    // Keyed on alerts so the collector restarts with the new list; the alerts[it.index] lookup
    // below depends on the laid-out items matching the captured list.
    LaunchedEffect(state, alerts) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .collect { visibleItemsInfo ->
                // only items that are fully inside the viewport count as visible
                val viewportHeight = state.layoutInfo.viewportSize.height
                updateVisibility(visibleItemsInfo
                    .filter {
                        // With a viewport height of 1000, an item at offset 900 with size 200 ends
                        // at 1100 and is left out. An item at offset -10 is partly scrolled off
                        // the top and is also left out.
                        it.offset >= 0 && it.offset + it.size <= viewportHeight
                    }
                    .map { alerts[it.index] })
            }
    }

    LazyColumn(
        state = state,
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Lets UI automation tools see the alert_item_N test tags as resource ids.
                testTagsAsResourceId = true
            }
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null onItemSwiped gives plain cards with no swipe handling.
        itemsIndexed(alerts) { index, alert ->
            if (onItemSwiped == null) {
                UiAlertCardItemComposable(index, alert, onItemClicked, onCardItemClicked)
            } else {
                SwipeableAlertCardItemComposable(
                    index,
                    alert,
                    onItemClicked,
                    onCardItemClicked,
                    onItemSwiped
                )
            }
        }
    }
}

/**
 * Wraps one alert card so that an end-to-start swipe past the resource threshold reports the alert
 * through onItemSwiped. Behind the card it draws a coloured card that changes colour once the
 * threshold is crossed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableAlertCardItemComposable(
    index: Int,
    alert: AlertItemCard,
    onItemClicked: (alertActionModel: AlertItemCard) -> Unit,
    onCardItemClicked: (alertItemCard: AlertItemCard) -> Unit,
    onItemSwiped: ((alertItemCard: AlertItemCard) -> Unit)?,
) {
    // This one fraction sets both the point where a swipe is dismissed and the point where the
    // background changes colour.
    val threshold = ResourcesCompat.getFloat(
        LocalResources.current,
        R.dimen.swipe_to_dismiss_fraction_threshold,
    )

    // Only DismissedToStart is accepted. Returning false for any other value leaves the card in
    // place. Keyed on the alert, as the list's items are keyed by position: the next alert that
    // takes a dismissed card's place starts undismissed.
    val dismissState = key(alert) {
        rememberDismissState(
            DismissValue.Default,
            confirmStateChange = remember(onItemSwiped, alert) {
                { swipeValue ->
                    val isToGoToEnd = swipeValue == DismissValue.DismissedToStart
                    if (isToGoToEnd) {
                        // The alert is reported from inside the confirmation, before true lets the
                        // state settle at dismissed.
                        onItemSwiped?.invoke(alert)
                        true
                    } else {
                        false
                    }
                }
            },
        )
    }
    // Remembered so that recomposition passes the same lambda unless the threshold changes; every
    // direction gets the same fraction.
    val thresholds = remember(threshold) {
        { _: DismissDirection -> FractionalThreshold(threshold) }
    }
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = thresholds,
        background = {
            if (dismissState.dismissDirection != null) {
                // With a threshold of 0.5, progress of 0.6 gives the action colour and 0.3 gives
                // the normal colour.
                val color = if (dismissState.dismissDirection == DismissDirection.EndToStart &&
                    dismissState.progress.fraction > threshold
                ) {
                    colorResource(R.color.alert_center_swipe_action_background)
                } else {
                    colorResource(R.color.alert_center_swipe_normal_background)
                }
                val roundedCornerShape = RoundedCornerShape(12.dp)
                // The background card carries the same alert_item_index tag as the card in front
                // and is clipped to a 12dp rounded shape with a tertiary-coloured border.
                Card(
                    modifier = Modifier
                        .testTag("alert_item_$index")
                        .fillMaxWidth(1f)
                        .clip(roundedCornerShape)
                        .border(1.dp, LocalLooksColors.current.textColorTertiary, roundedCornerShape),
                    backgroundColor = color,
                ) {}
            }
        },
        dismissContent = {
            UiAlertCardItemComposable(index, alert, onItemClicked, onCardItemClicked)
        },
    )
}

/**
 * Fills the available space and centres a fixed failure message.
 */
@Composable
fun FailedComposable() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = "FAILED TO LOAD")
    }
}

/**
 * Fills the available space with a centred 40dp spinner in the theme's primary colour.
 */
@Composable
fun LoaderComposable() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = LocalLooksColors.current.primary,
        )
    }
}
