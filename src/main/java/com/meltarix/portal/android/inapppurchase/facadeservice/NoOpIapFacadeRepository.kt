package com.meltarix.portal.android.inapppurchase.facadeservice

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase

/** Dummy implementation for brands that do not support the facade service. */
internal class NoOpIapFacadeRepository : IAPFacadeRepository {
    /**
     * Always throws, so callers on brands without the facade service must handle
     * IllegalStateException.
     */
    override suspend fun getContentV3(
        baseName: String,
        entryPoint: String,
        offerSkus: List<String>,
    ): ContentBase {
        throw IllegalStateException("IAPFS not supported by app brand.")
    }
}
