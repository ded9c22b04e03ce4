/*
 * Decides whether a PCL message may be shown at this validator's location, based on the message's
 * location list and display cap.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator

class PCLDisplayFilterValidator(val pclLocation: PclLocation) : DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {
    override suspend fun isValid(messageFromServer: PCLDisplayFilter, messageDisplayedCount: Int, locationParam: String?): Boolean {
        // Location is a comma-separated list matched after trimming, so " a , b" matches the names
        // a and b. A null location matches only RESOURCE_LIST.
        val isEligibleLocation = messageFromServer.location?.split(",")?.map { it.trim() }?.contains(pclLocation.locationName) ?:
            (pclLocation == PclLocation.RESOURCE_LIST)
        if (!isEligibleLocation) {
            return false
        }
        // With maxDisplayCount 3, counts 0 to 2 pass and 3 fails; a null cap never limits.
        return messageFromServer.maxDisplayCount?.let { messageDisplayedCount < it } ?: true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and the hash depend on pclLocation alone.
        if (other?.javaClass != PCLDisplayFilterValidator::class.java) return false

        other as PCLDisplayFilterValidator

        if (pclLocation != other.pclLocation) return false

        return true
    }

    override fun hashCode(): Int {
        return pclLocation.hashCode()
    }
}
