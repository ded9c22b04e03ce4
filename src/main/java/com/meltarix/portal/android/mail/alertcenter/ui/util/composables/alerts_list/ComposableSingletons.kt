/*
 * Supplies a shared, parameterless composable lambda that fills its available space with a padded
 * row whose only visible content is an archive image at the trailing end. The object holds it as a
 * plain value, so every caller gets the same lambda instance.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.mail.alertcenter.R

@Suppress("ktlint:standard:annotation", "ktlint:standard:function-naming")
object ComposableSingletons {
  // Row with the archive icon pushed to the end by a weighted spacer
  val `_lambda$_242393674`: @Composable () -> Unit =
      {
        Row(
            Modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f).padding(30.dp),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
          // weight with fill set to true makes the spacer take all width left after the image,
          // which keeps the image at the end despite Arrangement.Start.
          Spacer(Modifier.weight(1.0f, true))
          // The content description is the literal "archive", not a string resource, so it stays
          // the same in every locale.
          Image(
              painterResource(R.drawable.archive),
              "archive"
          )
        }
      }
}
