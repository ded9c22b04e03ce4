/*
 * Builds a ConnectedShare record from the fetched share response and creates or updates it on the
 * server, but only when the share's owner is not the signed-in account. The account id and share
 * context come from the view model. The repository supplies the accounts, the stored connected
 * shares and the event bus. A stored share with the same hash and owner decides between create,
 * no-op and update, and each write posts an event on the external share bus. The call returns Unit
 * after the connect paths and null when the user opened their own share.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import timber.log.Timber
import java.util.concurrent.Callable

class ConnectShareCallable(
    private val model: ExternalShareViewModel,
    private val info: ResponseInfo
) : Callable<Any?> {
    override fun call(): Any? {
        model.connectedSharesRepository.run {
            val accountId = model.accountId
            val externalShareContext = model.shareContext.externalShareContext
            val externalShareAlteredEventBus = this.externalShareAlteredEventBus
            val ownerId = externalShareContext.ownerId
            // The !! makes call throw if no storage account exists for this id, before any
            // ownership check or network request happens.
            val storageAccount = onlineStorageAccountManager.getAccount(accountId)!!
            val account = userInfoRepository.getAccount(accountId)
            // Every "@" is stripped from the owner id before the comparison, so "ab@c" is compared
            // as "abc". A null account never equals the owner and so goes on to connect.
            if (account?.osServiceId != ownerId.replace("@", "")) {
                // Only the first share entry is used. A missing share or an empty list makes call
                // throw here.
                val shareRemote = info.share!!.share[0]
                val currentResponseInfoShare = ConnectedShare(
                    ownerId,
                    externalShareContext.shareHash,
                    info.info.resourceType!!,
                    info.info.name!!,
                    shareRemote.hasPin!!,
                    shareRemote.expirationMillis!!,
                    info.info.creationMillis,
                    shareRemote.resourcePermission!!.writable!!,
                    shareRemote.resourcePermission!!.readable!!,
                    shareRemote.resourcePermission!!.deletable!!
                )
                // A local match needs both the same share hash and the same owner name. The first
                // one found wins.
                val localShare =
                    getConnectedShares().firstOrNull { it.shareHash == externalShareContext.shareHash && it.ownerName == ownerId }

                when (localShare) {
                    null -> {
                        storageAccount.restFsClient
                            .performCreateConnectedShare(currentResponseInfoShare)
                        externalShareAlteredEventBus.bus.onNext(
                            ExternalShareAlteredEventBus.Event(
                                ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_ADDED
                            )
                        )
                    }
                    // The when subject is compared by equality, so a stored share equal to the
                    // fresh one sends no request and posts no event.
                    currentResponseInfoShare -> {
                    }
                    else -> {
                        storageAccount.restFsClient
                            .performUpdateConnectedShare(currentResponseInfoShare)
                        externalShareAlteredEventBus.bus.onNext(
                            ExternalShareAlteredEventBus.Event(
                                ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
                            )
                        )
                    }
                }
            } else {
                Timber.d("User opened share with his own account don't connect!")
                // Returns null here, unlike the Unit returned after every connect path.
                return null
            }
        }
        return Unit
    }
}
