/*
 * Provides the media code strings, one per MediaCode type, each read from a string resource
 * through the injected application context. The MediaCode annotation on a provider and on an
 * injection point picks which of these String bindings is used. No provider is scoped, so each
 * injection reads the resource again.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import com.mail.mobile.android.mail.R
import com.meltarix.portal.injection.qualifiers.MediaCode

import dagger.Module
import dagger.Provides

/**
 * A Dagger module that provides the relevant media codes via DI.
 */
@Module
class MediaCodeDaggerModule {

    @Provides
    @MediaCode(type = MediaCode.Type.StaticIapLandingPage)
    fun provideStaticIapLandingPageMediaCode(appContext: Context): String {
        return appContext.getString(R.string.static_iap_media_code)
    }

    @Provides
    @MediaCode(type = MediaCode.Type.FolderQuota)
    fun provideFolderQuotaMediaCode(appContext: Context): String {
        return appContext.getString(R.string.folder_quota_media_code)
    }

    @Provides
    @MediaCode(type = MediaCode.Type.MailStorageToLarge)
    fun provideMailStorageToLargeMediaCode(appContext: Context): String {
        return appContext.getString(R.string.mail_to_large_media_code)
    }

    @Provides
    @MediaCode(type = MediaCode.Type.NavDrawer)
    fun provideNavDrawerMediaCode(appContext: Context): String {
        return appContext.getString(R.string.nav_drawer_media_code)
    }
}
