/*
 * Reports changes in fast-scroll dragging as OnFastScrollDraggingChanged actions, and both true
 * and false reach onAction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda25(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<Boolean, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(dragging: Boolean) {
    onAction(TimelineScreen.Action.OnFastScrollDraggingChanged(dragging))
  }
}
