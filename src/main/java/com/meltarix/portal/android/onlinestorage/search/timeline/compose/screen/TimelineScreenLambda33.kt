/*
 * Forwards an album id string to onAction as an OnPlayAlbumInStoryMode action, unchanged and
 * unchecked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

/* Generated class */
public class TimelineScreenLambda33(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<String, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(albumId: String) {
    onAction(TimelineScreen.Action.OnPlayAlbumInStoryMode(albumId))
  }
}
