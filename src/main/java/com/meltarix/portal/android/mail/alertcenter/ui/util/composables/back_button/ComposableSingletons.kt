/*
 * Holds the back-arrow icon content that AlertCenterBackIconComposable passes as its button
 * content.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.mail.alertcenter.R

@Suppress("ktlint:standard:annotation", "ktlint:standard:function-naming")
object ComposableSingletons {
  /**
   * The icon's content description comes from the navigate_back string resource, so screen readers
   * get the resource's text for the current locale.
   */
  val `lambda$871717326`: @Composable () -> Unit =
      {
        Icon(Icons.Filled.ArrowBack, stringResource(R.string.navigate_back))
      }
}
