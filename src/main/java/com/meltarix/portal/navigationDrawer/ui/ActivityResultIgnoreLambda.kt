/*
 * Supplies an ActivityResult callback whose invoke discards every result, so a launch needs no
 * result handling.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.activity.result.ActivityResult
import kotlin.Function1
import kotlin.Unit

/*
    Ignores the activity result
 */
class ActivityResultIgnoreLambda : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) = Unit
}
