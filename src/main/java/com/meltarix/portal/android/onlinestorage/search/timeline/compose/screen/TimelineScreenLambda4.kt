/*
 * Passes the Boolean result of a photo capture to onAction as OnPhotoTaken. A false result is
 * forwarded as well, not dropped.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda4(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<Boolean, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(taken: Boolean) {
    onAction(TimelineScreen.Action.OnPhotoTaken(taken))
  }
}
