/*
 * Picks a tracking label (mail, cloud or news) for the part of the app that the given activity
 * shows. For a HostActivity it first checks the launching intent, if that intent has no
 * "processed" extra, and then the class name of the current main fragment. Any other activity is
 * labelled cloud when its package name contains the cloud package. Everything else falls back to
 * mail.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.content.Intent

import com.meltarix.portal.news.NewsFragment
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment

object ActiveTabDetectionHelper {

    internal const val PACKAGE_CLOUD = "com.meltarix.portal.android.onlinestorage"

    private const val CLASS_CLOUD_MAIN_FRAGMENT = "SmartDriveFragment"

    private const val CLOUD_PUSH_TYPE = "CLOUD_STORAGE"
    private const val CLOUD_DATA_KEY = "cloudData"

    internal const val LABEL_MAIL = "mail"
    internal const val LABEL_CLOUD = "cloud"
    internal const val LABEL_MAGAZINE = "news"

    fun getActiveTabLabel(activity: Activity): String {
        if (activity is HostActivity) {
            // A push intent takes precedence over whichever fragment is currently displayed.
            getLabelFromPush(activity)?.let { return it }

            getLabelFromMainFragment(activity)?.let { return it }
        } else if (activity.javaClass.`package`?.name?.contains(PACKAGE_CLOUD) == true) {
            return LABEL_CLOUD
        }

        /**
         * If the current activity is not an HostActivity and does not belong to the
         * [PACKAGE_CLOUD] then it is safe to assume we are in the mail package.
         */
        return LABEL_MAIL
    }

    private fun getLabelFromPush(activity: HostActivity): String? {
        activity.intent?.let {
            if (!it.hasExtra("processed")) {
                // The type extra is checked before the action, so type "NEWS" gives news whatever
                // the action is.
                return getLabelFromPushNotificationType(it) ?: getLabelFromPushNotificationAction(it)
            }
        }
        return null
    }

    private fun getLabelFromMainFragment(activity: HostActivity): String? {
        // The cloud fragment is matched by its simple name as a string. A null fragment or an
        // unknown class gives null, and the caller then falls back to mail.
        return when (activity.getCurrentMainFragment()?.javaClass?.simpleName) {
            CLASS_CLOUD_MAIN_FRAGMENT -> LABEL_CLOUD
            MainFragment::class.java.simpleName -> LABEL_MAIL
            NewsFragment::class.java.simpleName -> LABEL_MAGAZINE
            else -> null
        }
    }

    private fun getLabelFromPushNotificationType(intent: Intent): String? {
        // When a "type" extra exists, the cloudData extra is not consulted, so an unrecognised
        // type returns null even if cloudData is present.
        if (intent.hasExtra("type")) {
            val type = intent.getStringExtra("type")
            if (type == "NEWS") {
                return LABEL_MAGAZINE
            } else if (type == CLOUD_PUSH_TYPE) {
                return LABEL_CLOUD
            }
        } else if (intent.hasExtra(CLOUD_DATA_KEY)) {
            return LABEL_CLOUD
        }
        return null
    }

    private fun getLabelFromPushNotificationAction(intent: Intent): String? {
        return when (intent.action) {
            "action_open_news_with_url" -> LABEL_MAGAZINE
            else -> null
        }
    }
}
