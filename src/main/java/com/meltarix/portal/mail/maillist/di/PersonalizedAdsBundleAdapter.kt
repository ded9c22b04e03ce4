package com.meltarix.portal.mail.maillist.di

import android.os.Bundle

import com.meltarix.portal.android.mail.advertising.domain.PersonalizedAdsBundleProvider

internal class PersonalizedAdsBundleAdapter(
    private val module: MailListInjectionModule,
) : PersonalizedAdsBundleProvider {

    /**
     * Reads the bundle from the module's ad provider on every call, without caching it.
     */
    override fun getPersonalizedAdsBundle(): Bundle {
        // A provider without a bundle gives an empty one, as for no consent extras.
        return module.adDependencyProvider.getPersonalizedAdsBundle() ?: Bundle()
    }
}
