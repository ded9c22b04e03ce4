/*
 * Resolves a resource to its external share and PIN through two insertion-ordered tables: the
 * resource's lookup key gives a share hash, and the first stored context with that hash gives the
 * context and its PIN.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper

class ExternalShareContextProvider {

    @JvmField
    val externalSharesToPin: LinkedHashMap<ExternalShareContext, String?> = LinkedHashMap()

    @JvmField
    val externalResourcesToShareHash: LinkedHashMap<String?, String> = LinkedHashMap()

    fun addExternalShare(shareContext: ExternalShareContext, pin: String?) {
        // Re-adding an equal context replaces its PIN but keeps its original position in iteration
        // order.
        externalSharesToPin[shareContext] = pin
    }

    fun getExternalResourceShareContextAndPin(resource: Resource): ExternalShareContextWithPin? {
        val shareHash = externalResourcesToShareHash[getLookupTableKey(resource)] ?: return null

        // Linear scan; with several contexts sharing the hash, the earliest inserted one wins.
        val matchingEntry = externalSharesToPin.keys
            .firstOrNull { externalShare -> externalShare.shareHash == shareHash }

        return matchingEntry
            ?.let {
                ExternalShareContextWithPin(it, externalSharesToPin[it])
            }
    }

    companion object {
        // Root containers are keyed by their server creation time, all other resources by their id
        @JvmStatic
        fun getLookupTableKey(resource: Resource): String {
            if (ContainerHelper.isRoot(resource.resourceId)) {
                val timeStamp = resource.serverCreationMillis
                // A root with serverCreationMillis 1700 is keyed "1700"; a root with 0 falls back
                // to its resourceId.
                if (timeStamp > 0) {
                    return timeStamp.toString()
                }
            }
            return resource.resourceId
        }
    }
}
