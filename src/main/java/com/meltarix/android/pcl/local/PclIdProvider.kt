package com.meltarix.android.pcl.local

/**
 * Id of the local PCL that asks to enable notifications, one without an account and one for each
 * account.
 */
class PclIdProvider(private val accountUuid: String? = null) : LocalPclIdProvider {
    override fun getLocalPclId(): String =
        if (accountUuid == null) "pcl_notifications_disabled" else "pcl_notifications_disabled_$accountUuid"
}
