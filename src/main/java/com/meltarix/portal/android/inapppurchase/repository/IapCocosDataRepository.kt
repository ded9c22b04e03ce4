package com.meltarix.portal.android.inapppurchase.repository

/**
 * Downloads the Cocos data
 */
interface IapCocosDataRepository {
    /**
     * Success carries no value; the Result only signals whether the download worked.
     */
    suspend fun downloadCocosData(): Result<Unit>
}
