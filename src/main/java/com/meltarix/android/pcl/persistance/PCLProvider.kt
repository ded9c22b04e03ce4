package com.meltarix.android.pcl.persistance

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional

/**
 * Reads the PCL messages to show from a [PCLDatabase] and records what the user did with them.
 */
class PCLProvider(@JvmField val database: PCLDatabase) {

    /**
     * The first active message that is valid now (in seconds, as stored) and whose display filter
     * the validator accepts; normal messages come before persistent ones.
     */
    suspend fun getMessageToDisplay(filterValidator: DisplayFilterValidator<*>?): Optional<PCLMessage> {
        val now = System.currentTimeMillis() / 1000
        for (message in database.getMessagesToDisplay(now) + database.getPersistentMessagesToDisplay(now)) {
            if (!message.isActive) {
                continue
            }
            val filter = message.displayFilter
            if (filter.isNullOrEmpty() || filterValidator == null ||
                filterValidator.checkValid(filter, message.displayCounter, message.id)
            ) {
                return Optional.of(message)
            }
        }
        return Optional.empty()
    }

    fun setShown(pclMessage: PCLMessage) {
        database.updateShownAt(pclMessage, System.currentTimeMillis() / 1000)
        database.incrementDisplayCount(pclMessage)
    }

    fun setClosed(pclMessage: PCLMessage) {
        database.updateUserAction(pclMessage, USER_ACTION_CLOSED)
    }

    fun setActionClicked(pclMessage: PCLMessage) {
        database.updateUserAction(pclMessage, USER_ACTION_CLICKED)
    }

    companion object {
        const val USER_ACTION_CLOSED = "closed"
        const val USER_ACTION_CLICKED = "clicked"
    }
}
