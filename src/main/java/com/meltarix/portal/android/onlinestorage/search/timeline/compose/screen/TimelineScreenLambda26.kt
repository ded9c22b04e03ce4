/*
 * A callback with no arguments that sends OnAutoUploadSettingsClicked to onAction each time it is
 * invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda26(onAction: Function1<TimelineScreen.Action, Unit>) : Function0<Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke() {
    onAction(TimelineScreen.Action.OnAutoUploadSettingsClicked)
  }
}
