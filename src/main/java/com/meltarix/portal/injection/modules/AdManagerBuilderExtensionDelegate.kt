package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface

/**
 * Adapts the port interface to AdManagerBuilderExtension and forwards getTargetMap with its
 * arguments unchanged.
 */
class AdManagerBuilderExtensionDelegate(
    private val extensionImpl: AdManagerBuilderExtensionInterface,
) : AdManagerBuilderExtension {

    /**
     * The port hands the targeting map back as a Serializable HashMap of strings.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getTargetMap(adUnitId: String, adPlacement: String) =
        extensionImpl.getTargetMap(adUnitId, adPlacement) as Map<String, String>
}
