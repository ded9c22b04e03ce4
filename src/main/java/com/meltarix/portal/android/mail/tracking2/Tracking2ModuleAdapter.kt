package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.model.AppPermission
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.OneInboxActivation
import com.meltarix.portal.android.mail.tracking2.model.CloudSettings
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator


interface Tracking2ModuleAdapter {
    /**
     * Nullable, so callers must handle accounts that have no communicator. It is a
     * Tracking2Communicator, whose type stays internal.
     */
    fun getTracking2Communicator(accountId: String): ModuleNetworkCommunicator?

    val tracking2BaseUrl: String
    val maId: String?
    val uaId: String
    val clientInfo: ClientInfoData
    val appBrand: Tracking2Brand
    val appPermissions: List<AppPermission>

    /**
     * Save and get must agree on the unit of the stored Long time.
     */
    suspend fun getLastTrackingTime(): Long?
    suspend fun saveLastTrackingTime(time: Long)

    /**
     * How many stored events go into one request at most.
     */
    suspend fun getBatchSize(): Int

    /**
     * The account id may be null; an account without an image, or no account, gives false.
     */
    suspend fun hasAccountImage(accountId: String?): Boolean
    suspend fun getCloudSettings(): CloudSettings?

    suspend fun getTcString(accountId: String): String?
    suspend fun isOneInbox(accountId: String?): OneInboxActivation
    suspend fun isPremiumLookAndFeelEnabled(accountId: String?): Boolean
    suspend fun isPayMailer(accountId: String): Boolean
}
