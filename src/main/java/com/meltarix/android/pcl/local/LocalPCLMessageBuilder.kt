package com.meltarix.android.pcl.local

import android.content.Context
import android.content.res.Resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.meltarix.android.pcl.model.PCLMessage

/**
 * Builder class to create a PCL message.
 */
class LocalPCLMessageBuilder constructor(context: Context, val localPclIdProvider: LocalPclIdProvider) {
    val resources: Resources = context.resources
    var firstActionString = ""
    var secondActionString = ""
    var titleString = ""
    var messageString = ""
    var firstAction = ""
    var secondAction = ""
    /**
     * Must be in epoch seconds to match the default that build() computes.
     */
    var validUntil: Long? = null
    var iconDrawable: String? = null
    var imageDrawable: String? = null
    var campaign = ""
    var variant = ""
    var displayFilterProvider: LocalPclDisplayFilterProvider? = null
    var isImportant = false
    var isFirstActionHighlight = false
    var pclType: Byte = 3
    var displayType = 1

    /**
     * Returns the URI for the given drawable. The drawable ID must be referenced.
     *
     * @param drawableId The drawable ID, a reference to the R class in the project.
     * @return The URI for the image.
     */
    fun getImageUriForDrawable(@DrawableRes drawableId: Int): String {
        return "local-res://" +
                resources.getResourceEntryName(drawableId)
    }

    fun setFirstActionString(@StringRes firstActionStringId: Int) {
        firstActionString = resources.getString(firstActionStringId)
    }

    fun setSecondActionString(@StringRes secondActionStringId: Int) {
        secondActionString = resources.getString(secondActionStringId)
    }

    fun setTitle(@StringRes titleStringId: Int) {
        titleString = resources.getString(titleStringId)
    }

    /**
     * Creates a PCL message from the given data.
     *
     * @return A PCL message containing the data from the given fields.
     */
    fun build(): PCLMessage {
        val pclMessage = PCLMessage()
        // The id comes from the provider, so it always carries the "local_" prefix.
        pclMessage.id = localPclIdProvider.getPclId()
        pclMessage.type = pclType.toInt()
        pclMessage.displayType = displayType
        pclMessage.headline = titleString
        pclMessage.text = messageString
        pclMessage.firstActionText = firstActionString
        pclMessage.firstAction = firstAction
        pclMessage.secondActionText = secondActionString
        pclMessage.secondAction = secondAction
        pclMessage.isFirstActionHighlight = isFirstActionHighlight
        // Local messages never highlight the second action or show the new badge.
        pclMessage.isSecondActionHighlight = false
        pclMessage.iconUrl = iconDrawable
        pclMessage.imageUrl = imageDrawable
        pclMessage.isShowNewBadge = false
        pclMessage.isImportant = isImportant

        // Stays null when no filter provider is set.
        pclMessage.displayFilter = displayFilterProvider?.getDisplayFilterJson()

        // Both timestamps are stored in seconds, so milliseconds are divided by 1000.
        pclMessage.validFrom = System.currentTimeMillis() / MILLISEC
        // Without an explicit expiry the message stays valid for four weeks
        pclMessage.validUntil =
            validUntil ?: ((System.currentTimeMillis() + MILLISEC_IN_A_WEEK * 4) / MILLISEC)
        pclMessage.campaign = campaign
        pclMessage.isActive = true
        pclMessage.variant = variant

        return pclMessage
    }

    companion object {
        /**
         * 7 × 24 × 3600 × 1000 ms; four weeks is 2,419,200 seconds once divided.
         */
        private const val MILLISEC_IN_A_WEEK = 604800000L
        private const val MILLISEC = 1000L
    }
}
