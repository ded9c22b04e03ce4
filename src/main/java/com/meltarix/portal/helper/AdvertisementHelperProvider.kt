/*
 * Wraps a single AdDependencyProvider, exposed as a public property.
 */
package com.meltarix.portal.helper

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider

class AdvertisementHelperProvider(val adDependencyProvider: AdDependencyProvider)
