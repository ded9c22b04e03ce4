package com.meltarix.portal.android.mail.premium.advertisementstatus.di

import javax.inject.Scope

/**
 * One instance per advertisement status component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AdvertisementStatusScope
