/*
 * Wraps an integer scroll value in an OnScrollChanged action and sends it to onAction, passing
 * every value through unchanged.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda24(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<Int, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(scroll: Int) {
    onAction(TimelineScreen.Action.OnScrollChanged(scroll))
  }
}
