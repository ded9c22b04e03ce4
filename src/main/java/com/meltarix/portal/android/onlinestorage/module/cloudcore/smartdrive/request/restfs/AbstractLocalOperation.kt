/*
 * Base for operations that run only on the device. The result type is Unit, no response type or
 * body is built, and URL conversion and local DB sync do nothing, so the work lies entirely in
 * performLocalOperation.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

import java.util.AbstractMap

abstract class AbstractLocalOperation protected constructor() : AbstractRestFSOperation<Unit>(null) {
    final override fun getResponseType(factory: TypeFactory): JavaType? = null

    final override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    final override fun convertURLsToInternalIds(value: Unit) = Unit
    @Throws(LocalDataSyncFailedException::class)
    final override fun syncLocalDB(
        context: Context?,
        value: Unit,
        urlToIdMappings: AbstractMap<*, *>?
    ) = Unit

    /**
     * Subclasses implement this to do the device-side work and report its outcome as a Boolean.
     */
    abstract fun performLocalOperation(): Boolean
}
