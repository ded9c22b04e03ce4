/*
 * Holds reusable composable lambdas. Three draw a 24 dp icon from a drawable resource, and one
 * renders NewsNavigationDrawer with the full category list, a fixed sample account and a callback
 * that only logs the chosen category. Each is an internal val, so it is built once and shared by
 * every composition that reads it.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.mail.mobile.android.mail.R
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategoryProvider

import timber.log.Timber

// Shared composable lambdas used by the news navigation drawer
object `ComposableSingletons$NewsNavigationDrawerKt` {
  /**
   * The content description is null, so accessibility services treat the icon as decorative.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.settings_ic_general_settings),
      null,
      modifier = Modifier.size(24.dp)
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.settings_ic_help_and_feedback),
      null,
      modifier = Modifier.size(24.dp),
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    Icon(
      painterResource(R.drawable.settings_ic_about_the_app),
      null,
      modifier = Modifier.size(24.dp),
    )
  }

  /**
   * remember keeps the same callback instance across recompositions instead of passing the drawer
   * a new lambda each time.
   */
  internal val lambda_4: @Composable () -> Unit = {
    NewsNavigationDrawer(
      NewsCategoryProvider.newsCategories,
      DrawerAccountRepresentation(
        1L,
        "1x1x1x1x1",
        "Alex Sample",
        "alex.sample@mail.example",
        0,
        false
      ),
      remember {
        { category: String ->
          Timber.d("Category $category has been selected!")
        }
      }
    )
  }
}
