/*
 * Holds composable lambdas as fields: a search icon, and an avatar tinted with the primary color
 * token that draws that same icon inside it.
 */
package com.meltarix.portal.search.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatar
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.search
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens

object ComposableSingletonsSmartSearchComponentsKt {
  // Decorative search icon, so no content description
  @JvmField
  val searchIcon: @Composable () -> Unit = {
    NovaIcon(search, "")
  }

  @JvmField
  val searchAvatar: @Composable () -> Unit = {
    NovaAvatar(NovaColorSchemeTokens.Primary) {
      // Calls the searchIcon field rather than drawing its own icon, so any change to searchIcon
      // also changes this avatar.
      searchIcon()
    }
  }
}
