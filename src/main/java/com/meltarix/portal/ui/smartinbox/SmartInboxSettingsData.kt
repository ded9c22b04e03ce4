/*
 * Collects the permission statuses from a list into one object with a field per known permission
 * type, and each field starts at UNKNOWN.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType

import kotlin.jvm.JvmStatic

data class SmartInboxSettingsData(
    var smartInbox: PermissionStatus = PermissionStatus.UNKNOWN,
    var optimizeQuality: PermissionStatus = PermissionStatus.UNKNOWN,
    var packageTracking: PermissionStatus = PermissionStatus.UNKNOWN,
    var smartAds: PermissionStatus = PermissionStatus.UNKNOWN
) {

    companion object {
        /**
         * Walks the list in order, so when a type appears more than once the last entry wins;
         * other types are ignored, and an empty list gives all UNKNOWN. For example, SI_MANUAL
         * VALID followed by SI_MANUAL INVALID yields optimizeQuality INVALID.
         */
        @JvmStatic
        fun fromPermissionsList(permissions: List<PermissionData>): SmartInboxSettingsData {
            var smartInbox: PermissionStatus = PermissionStatus.UNKNOWN
            var optimizeQuality: PermissionStatus = PermissionStatus.UNKNOWN
            var packageTracking: PermissionStatus = PermissionStatus.UNKNOWN
            var smartAds: PermissionStatus = PermissionStatus.UNKNOWN

            permissions.forEach { item: PermissionData ->

                when (item.type) {
                    PermissionType.SI_SMART_INBOX -> smartInbox = item.state
                    PermissionType.SI_MANUAL -> optimizeQuality = item.state
                    PermissionType.SI_TRACK_AND_TRACE -> packageTracking = item.state
                    PermissionType.SI_INTEREST_BASED_ADS -> smartAds = item.state
                    else -> Unit
                }

            }

            return SmartInboxSettingsData(
                smartInbox,
                optimizeQuality,
                packageTracking,
                smartAds
            )
        }
    }
}
