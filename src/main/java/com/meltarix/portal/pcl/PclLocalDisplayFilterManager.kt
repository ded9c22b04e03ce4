/*
 * Groups the PCL provider, account preferences, application and One Inbox support provider with
 * one shared Jackson mapper. RequestPCLWorker reads these fields to load locally stored PCL
 * messages and to rewrite their display filters.
 */
package com.meltarix.portal.pcl

import android.app.Application
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.oneinbox.OneInboxSupportProvider

class PclLocalDisplayFilterManager(
    @JvmField val pclProvider: PCLProvider,
    @JvmField val preferences: Preferences,
    val application: Application,
    val oneInboxSupportProvider: OneInboxSupportProvider
) {

    /**
     * Unknown JSON properties are skipped rather than failing, so filter JSON with extra fields
     * still deserializes into Kotlin classes through the Kotlin module.
     */
    @JvmField
    val objectMapper = ObjectMapper()
        .registerKotlinModule()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

}
