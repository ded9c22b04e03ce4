package com.meltarix.portal.android.mail.ana.route

import android.content.Intent
import androidx.core.content.IntentCompat
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import java.io.Serializable

/**
 * Route to a screen inside the app, handed to the target activity as the intent extra
 * [EXTRA_INTERNAL_NAV_PATH]: the path [segments] and the [queryParams] of the link.
 */
class AppRoute(
    target: TargetActivity,
    segments: List<String>,
    queryParams: Map<String, String>,
) : Serializable {

    /** The activity the route leads to. */
    val targetActivityName: String = target.activityName

    /** Path segments; a consumer removes those it has handled. */
    val segments: MutableList<String> = ArrayList(segments)

    val queryParams: Map<String, String> = LinkedHashMap(queryParams)

    override fun toString(): String = "AppRoute(target=$targetActivityName, segments=$segments, queryParams=$queryParams)"

    companion object {
        private const val serialVersionUID = 1L

        const val EXTRA_INTERNAL_NAV_PATH = "com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH"

        /** The route that [intent] carries, or null when it carries none. */
        @JvmStatic
        fun from(intent: Intent): AppRoute? =
            IntentCompat.getSerializableExtra(intent, EXTRA_INTERNAL_NAV_PATH, AppRoute::class.java)
    }
}
