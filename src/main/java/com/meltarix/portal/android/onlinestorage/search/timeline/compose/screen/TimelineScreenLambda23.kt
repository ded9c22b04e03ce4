/*
 * Turns a tap on a photo grid item into an OnItemClick action carrying that
 * PhotoGridItem.Resource. It passes the action to the stored onAction handler without checking the
 * item first.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem

/* Generated class */
public class TimelineScreenLambda23(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<PhotoGridItem.Resource, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(resource: PhotoGridItem.Resource) {
    onAction(TimelineScreen.Action.OnItemClick(resource))
  }
}
