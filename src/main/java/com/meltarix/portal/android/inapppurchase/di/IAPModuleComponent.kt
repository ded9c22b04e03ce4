/*
 * Declares what the in-app purchase component exposes to outside code: the purchase API and the
 * configuration downloader.
 */
package com.meltarix.portal.android.inapppurchase.di

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader

/**
 * Dependencies exposed by [InAppPurchaseComponent]
 */
interface IAPModuleComponent {

    fun provideApi(): InAppPurchaseApi

    fun iapConfigurationDownloader(): IapConfigurationDownloader
}
