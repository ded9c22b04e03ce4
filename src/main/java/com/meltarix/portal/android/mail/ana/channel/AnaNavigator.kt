package com.meltarix.portal.android.mail.ana.channel

import com.meltarix.portal.android.mail.ana.action.TargetActivity

/**
 * Data leading to a suitable Activity
 * @param [params] containing all the data from an Action
 * @param [targetActivity] see [TargetActivity]
 */
class AnaNavigator(val params: Map<String, String>, val targetActivity: TargetActivity)
