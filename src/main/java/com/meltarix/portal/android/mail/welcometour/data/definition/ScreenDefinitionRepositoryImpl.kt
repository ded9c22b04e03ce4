/*
 * Provides the standard set of eight welcome tour screen definitions, built from shared definition
 * values, for lookup through the default definition method of ScreenDefinitionRepository. The list
 * is built once per instance, and every call to the getter returns that same list.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition

import com.meltarix.portal.android.mail.welcometour.data.definition.current.autoUploadGmxU30ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.autoUploadScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.calendarSyncScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.contactsSyncScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.newsNotificationScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.notificationPermissionScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.successDefaultScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.successGmxU30ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition

internal class ScreenDefinitionRepositoryImpl : ScreenDefinitionRepository {

    override fun getScreenDefinitionList(): List<ScreenDefinition> = screenDefinitionList

    /**
     * If two entries share a screenId, definition returns the earlier one, so this order decides
     * the result. The order matches the rebranding repository's list. The property is set during
     * construction, before the getter can be called.
     */
    private val screenDefinitionList = listOf(
        autoUploadScreenDefinition,
        autoUploadGmxU30ScreenDefinition,
        calendarSyncScreenDefinition,
        contactsSyncScreenDefinition,
        newsNotificationScreenDefinition,
        successDefaultScreenDefinition,
        successGmxU30ScreenDefinition,
        notificationPermissionScreenDefinition,
    )
}
