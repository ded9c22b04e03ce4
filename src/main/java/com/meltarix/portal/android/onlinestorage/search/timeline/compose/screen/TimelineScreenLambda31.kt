/*
 * Lets Compose run RebrandingTimelineEmptyScreen again with the arguments of one earlier call. The
 * fields keep the isEnabled, isUploading, onAction, modifier and variant values. It differs from
 * the plain empty-screen callback only in also carrying the TimelineEmptyStateVariant, which
 * chooses how the empty state is drawn.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant

/* Generated class */
public class TimelineScreenLambda31(
    isEnabled: Boolean,
    isUploading: Boolean,
    onAction: Function1<TimelineScreen.Action, Unit>,
    modifier: Modifier,
    variant: TimelineEmptyStateVariant,
    changed: Int
) : Function2<Composer, Int, Unit> {
  public val isEnabled: Boolean = isEnabled

  public val isUploading: Boolean = isUploading

  public val onAction: Function1<TimelineScreen.Action, Unit> = onAction

  public val modifier: Modifier = modifier

  public val variant: TimelineEmptyStateVariant = variant

  public override fun invoke(composer: Composer, changed: Int) {
    // The arguments are passed in the same order as they were captured, with the Composer
    // forwarded. The flags come from updateChangedFlags(1), and the invoke's changed argument is
    // not used.
    RebrandingTimelineEmptyScreen(isEnabled, isUploading, onAction, modifier,
        variant, composer, updateChangedFlags(1))
  }
}
