/*
 * Lets Compose run TimelineEventsEffect again with the arguments of one earlier call. It keeps the
 * event SharedFlow, the bulk action flag, the LazyGridState of the grid and the onAction handler,
 * then passes them back to the effect when invoked with a Composer.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import kotlinx.coroutines.flow.SharedFlow

/* Generated class */
public class TimelineScreenLambda8(
    events: SharedFlow<*>,
    bulkActionEnabled: Boolean,
    gridState: LazyGridState,
    onAction: Function1<TimelineScreen.Action, Unit>,
    changed: Int
) : Function2<Composer, Int, Unit> {
  public val events: SharedFlow<*> = events

  public val bulkActionEnabled: Boolean = bulkActionEnabled

  public val gridState: LazyGridState = gridState

  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(composer: Composer, changed: Int) {
    // The same events flow and gridState instances are reused on each call rather than new ones.
    // The effect therefore keeps working against the grid and stream it first saw, and the flags
    // come from updateChangedFlags(1).
    TimelineEventsEffect(events, bulkActionEnabled, gridState, onAction, composer, updateChangedFlags(1))
  }
}
