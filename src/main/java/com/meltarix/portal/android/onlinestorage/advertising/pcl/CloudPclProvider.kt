/*
 * Fetches the message to display from the wrapped provider and checks it with the local validator.
 * It returns an empty Optional when no message is present or validation rejects it.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.android.lib.util.Optional

/**
 * Wraps the [PCLProvider] so every PCL message will be validated.
 */
class CloudPclProvider(
    val pclProvider: PCLProvider,
    val localPclValidator: LocalPclValidator
) {

    suspend fun getMessageToDisplay(filterValidator: PCLDisplayFilterValidator?): Optional<PCLMessage> {
        val pclOptional = pclProvider.getMessageToDisplay(filterValidator)

        // Returning early means the validator only ever sees a message that is present.
        if(!pclOptional.isPresent) {
            return Optional()
        }

        val pclMessage = pclOptional.value
        val isMessageValid = localPclValidator.isValid(pclMessage)
        return if(isMessageValid) {
            pclOptional
        } else {
            Optional()
        }
    }
}
