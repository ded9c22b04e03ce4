/*
 * Pairs a target activity and a non-empty internal navigation path with the parameter names an
 * action needs, and builds an AppRoute from extras only when every required key is present;
 * otherwise it logs the missing names and returns null.
 */
package com.meltarix.portal.android.mail.ana.action

import com.meltarix.portal.android.mail.ana.route.AppRoute
import timber.log.Timber

/**
 * App internal definition for the roadmap one linked [Action][com.meltarix.portal.android.mail.ana.channel.Action]
 */
data class AnaActionDefinition(
    val target: TargetActivity,
    val requiredParams: Set<String>,
    val internalNavPathSegments: List<String>
) {
    init {
        require(internalNavPathSegments.isNotEmpty()) {
            "path segments list can't be empty"
        }
    }

    fun buildAppRoute(extras: LinkedHashMap<String, String>): AppRoute? {
        // Only absent keys count as missing; a key mapped to an empty string passes.
        val missingParams = requiredParams.filter { !extras.containsKey(it) }
        if (missingParams.isNotEmpty()) {
            Timber.e("Missing required params: $missingParams")
            return null
        }
        return AppRoute(target, internalNavPathSegments, extras)
    }
}
