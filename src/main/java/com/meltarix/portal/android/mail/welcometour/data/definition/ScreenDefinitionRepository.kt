/*
 * Looks up welcome tour screen definitions by id: implementations supply the list, and definition
 * returns the first entry whose screenId matches, or throws IllegalStateException naming the id.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition

import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId

internal interface ScreenDefinitionRepository {
    @Throws(IllegalStateException::class)
    fun definition(id: ScreenId): ScreenDefinition {
        return getScreenDefinitionList().firstOrNull { id == it.screenId }
            ?: throw IllegalStateException("Screen definition not found for screenId: $id")
    }

    fun getScreenDefinitionList(): List<ScreenDefinition>
}
