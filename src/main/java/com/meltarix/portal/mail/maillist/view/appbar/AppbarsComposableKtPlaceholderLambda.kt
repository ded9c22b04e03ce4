/*
 * Draws a PlaceholderItem with the captured modifier on every invocation. It ignores the incoming
 * changed bits and always passes updateChangedFlags(1) instead.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PlaceholderItem

class AppbarsComposableKtPlaceholderLambda(
  private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    PlaceholderItem(modifier, composer, updateChangedFlags(1))
  }
}
