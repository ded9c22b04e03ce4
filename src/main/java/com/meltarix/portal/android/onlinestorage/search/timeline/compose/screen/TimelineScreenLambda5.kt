/*
 * Reacts to the result of a camera permission request. Only a granted result sends
 * OnCameraPermissionGranted to onAction, and a denial sends no action at all.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda5(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<Boolean, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(granted: Boolean) {
    if (granted) {
      onAction(TimelineScreen.Action.OnCameraPermissionGranted)
    }
  }
}
