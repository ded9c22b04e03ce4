/*
 * Turns a tap on an album into an OnAlbumClick action. Only the album's id is sent, so the handler
 * receives a plain id rather than the whole AlbumItem.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums.AlbumItem

/* Generated class */
public class TimelineScreenLambda32(onAction: Function1<TimelineScreen.Action, Unit>) : Function1<AlbumItem, Unit> {
  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public override fun invoke(item: AlbumItem) {
    onAction(TimelineScreen.Action.OnAlbumClick(item.id))
  }
}
