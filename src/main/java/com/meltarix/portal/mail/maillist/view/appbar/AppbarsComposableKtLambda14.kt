/*
 * Shows a StringValue as a Material 3 Text, resolving the string through the composer. When the
 * changed bits allow skipping, nothing is redrawn.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.meltarix.portal.android.lib.string.StringValue

class AppbarsComposableKtLambda14(
  private val value: StringValue,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
      // Only the text is supplied; the rest are empty or zero values plus the flag arguments.
      Text(value.getText(composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
          composer, 0, 0, 262142)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
