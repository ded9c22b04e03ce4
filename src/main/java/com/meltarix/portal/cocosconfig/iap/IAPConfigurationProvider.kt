/*
 * Groups the context, preferences, version-code provider, pay-mail manager and bucket provider
 * into one holder that has no methods and only exposes them as public properties.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager

class IAPConfigurationProvider(
    val context: Context,
    val preferences: Preferences,
    val versionCodeProvider: VersionCodeProvider,
    val payMailManager: PayMailManager,
    val cocosBucketProvider: CocosBucketProvider
)
