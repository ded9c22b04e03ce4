/*
 * Handles an activity result by navigating to the AllFiles destination. Only RESULT_OK results are
 * acted on. The resource id read from the returned intent becomes the target, and navigation
 * happens by writing to the _directions value of the navController held by the dependency holder.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.app.Activity

import androidx.activity.result.ActivityResult

import com.meltarix.portal.android.onlinestorage.fragment.navigation.AllFiles
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveTabDependencyHolder

/* Generated class */
public class TimelineScreenLambda6(dependencyHolder: SmartDriveTabDependencyHolder) : Function1<ActivityResult, Unit> {
  public val dependencyHolder: SmartDriveTabDependencyHolder = dependencyHolder

  public override fun invoke(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      // If the result carries no data intent, or no string under resource-id-intent_key, an empty
      // string is passed to AllFiles instead.
      dependencyHolder.navController._directions.value = AllFiles(result.data?.getStringExtra("resource-id-intent_key") ?: "")
    }
  }
}
