/*
 * Adapts an AdManagerBuilderExtensionInterface to the AdManagerBuilderExtension contract by
 * passing each getTargetMap call straight through.
 */
package com.meltarix.portal.mail.maillist.di

import com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface

internal class AdManagerBuilderExtensionWrapper(
    private val extensionInterface: AdManagerBuilderExtensionInterface,
) : AdManagerBuilderExtension {

    @Suppress("UNCHECKED_CAST")
    override suspend fun getTargetMap(key: String, subKey: String): Map<String, String> {
        // Generics are erased, so this cast only checks that the result is a Map; entry types are
        // not checked here.
        return extensionInterface.getTargetMap(key, subKey) as Map<String, String>
    }
}
