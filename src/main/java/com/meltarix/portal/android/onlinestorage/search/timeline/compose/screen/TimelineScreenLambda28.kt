/*
 * Lets Compose run TimelineEmptyScreen again with the arguments of one earlier call. The fields
 * keep the isEnabled, isUploading, onAction and modifier values from that call. When invoked with
 * a Composer, the object calls the composable again with those same values, so the redraw matches
 * the first call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/* Generated class */
public class TimelineScreenLambda28(
    isEnabled: Boolean,
    isUploading: Boolean,
    onAction: Function1<TimelineScreen.Action, Unit>,
    modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
  public val isEnabled: Boolean = isEnabled

  public val isUploading: Boolean = isUploading

  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public val modifier: Modifier = modifier

  public override fun invoke(composer: Composer, changed: Int) {
    // The Composer given to invoke is forwarded. The flags for the composable are built from
    // updateChangedFlags(1) rather than taken from the invoke's own changed argument.
    TimelineEmptyScreen(isEnabled, isUploading, onAction, modifier, composer, updateChangedFlags(1))
  }
}
