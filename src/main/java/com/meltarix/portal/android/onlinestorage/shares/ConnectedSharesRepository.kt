/*
 * Fetches an account's connected shares over its REST client and maps them into ConnectedShare
 * models. It also updates one share when an error reports a changed pin or expiration. Each lookup
 * fetches the whole list again, and each update that is sent is announced on the external share
 * event bus.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext

class ConnectedSharesRepository(
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val shareExpirityDecider: ShareExpirityDecider,
    val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    val userInfoRepository: UserInfoRepository
) {

    fun getConnectedShares(): List<ConnectedShare> {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount

        // Throws NullPointerException when no account is selected; a missing expiration becomes
        // -1, which ShareExpirityDecider.isExpired treats as never expiring.
        return onlineStorageAccount!!.restFsClient.performGetConnectedShares().map {
            ConnectedShare(
                ownerName = it.ownerName,
                shareHash = it.shareHash,
                resourceType = it.resourceType,
                name = it.name,
                hasPin = it.hasPin,
                shareExpirationMillis = it.shareExpirationMillis ?: -1L,
                shareCreationMillis = it.shareCreationMillis,
                writable = it.permission.writable,
                readable = it.permission.readable,
                deletable = it.permission.deletable

            )
        }
    }

    /**
     * Both hash and owner must match; null comes back when nothing matches or the list is empty.
     */
    fun findConnectedShare(context: ExternalShareContext): ConnectedShare? =
        getConnectedShares().find { it.shareHash == context.shareHash && it.ownerName == context.ownerId }

    fun updateConnectedShareOnError(
        id: AccountId,
        context: ExternalShareContext,
        hasPin: Boolean? = null,
        shareExpirationMillis: Long? = null
    ) {
        // The lookup goes through the selected account, while the update below goes through the
        // account with the given id.
        val connectedShare = findConnectedShare(context)
        if (connectedShare != null) {
            var changedConnectedShare: ConnectedShare = connectedShare
            // A non-null argument overrides its field; a null one keeps the current value.
            hasPin?.let {
                changedConnectedShare = changedConnectedShare.copy(hasPin = it)
            }
            shareExpirationMillis?.let {
                changedConnectedShare = changedConnectedShare.copy(shareExpirationMillis = it)
            }
            // The copies are compared by value: setting hasPin true on a share whose hasPin is
            // false makes them differ and sends one update, while equal values or two null
            // arguments send nothing.
            if (connectedShare != changedConnectedShare) {
                val onlineStorageAccount = onlineStorageAccountManager.getAccount(id)
                onlineStorageAccount!!.restFsClient.performUpdateConnectedShare(changedConnectedShare)
                // Published after the REST update call, so an exception from that call skips the
                // event.
                externalShareAlteredEventBus.bus.onNext(
                    ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED)
                )
            }
        }
    }

}
