/*
 * Holds a composable lambda that shows the word "Success" as centered text.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Suppress("ktlint:standard:annotation", "ktlint:standard:function-naming")
object ComposableSingletons {
  /**
   * TextAlign.Center centers the text only within the Text's own width. Where the Text sits
   * depends on the caller's layout.
   */
  val `lambda$974639324`: @Composable () -> Unit =
      {
        Text(
            text = "Success",
            textAlign = TextAlign.Center
        )
      }
}
