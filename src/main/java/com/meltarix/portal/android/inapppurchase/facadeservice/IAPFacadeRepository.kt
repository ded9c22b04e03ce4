package com.meltarix.portal.android.inapppurchase.facadeservice

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase

/**
 * The in-app-purchase facade service repository.
 */
interface IAPFacadeRepository {
    /**
     * Retrieves JSON data (Template) from the Facade backend, wraps it in a more suitable Kotlin object.
     */
    suspend fun getContentV3(baseName: String, entryPoint: String, offerSkus: List<String>): ContentBase
}
