package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

/**
 * Global holder of lazily created dependencies of the slim client.
 */
internal object Injection {

    val okHttpCreatorProvider: OkHttpClientProvider by lazy { OkHttpClientProvider() }
    val smartDriveProvider: SmartDriveProvider by lazy { SmartDriveProvider(okHttpCreatorProvider) }
}
