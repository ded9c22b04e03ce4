package com.meltarix.portal.android.inapppurchase.repository

/**
 * Downloads the Cocos configuration of the in-app purchase
 */
interface IapCocosConfigDownloader {
    suspend fun download(): Result<Unit>
}
