/*
 * Renders the Alert Center back button by putting the back-arrow lambda from this package's
 * ComposableSingletons inside a LooksIconButton, with a fixed test tag for UI tests.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.meltarix.portal.android.looksui.components.LooksIconButton

/** The Alert Center back icon button composable */
@Suppress("ktlint:standard:annotation")
@Composable
internal fun AlertCenterBackIconComposable(onClick: () -> Unit) {
  // The caller's onClick is passed through unchanged. Changing the tag string changes what tests
  // must look up.
  LooksIconButton(
      modifier = Modifier.testTag("ALERT_CENTER_BACK_ICON_COMPOSABLE_TEST_TAG"),
      onClick = onClick,
      content = ComposableSingletons.`lambda$871717326`
  )
}
