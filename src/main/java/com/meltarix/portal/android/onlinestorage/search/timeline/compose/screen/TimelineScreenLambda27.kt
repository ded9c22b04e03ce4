/*
 * A callback with no arguments that sends OnEnableAutoUploadClicked to onAction on every call,
 * with no condition attached.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda27(onAction: Function1<TimelineScreen.Action, Unit>) : Function0<Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke() {
    onAction(TimelineScreen.Action.OnEnableAutoUploadClicked)
  }
}
