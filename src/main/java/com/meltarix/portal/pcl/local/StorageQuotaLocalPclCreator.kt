/*
 * Holds the application context and quota image provider for building storage quota PCLs.
 */
package com.meltarix.portal.pcl.local

import android.content.Context

import com.meltarix.portal.android.mail.ucl.providers.QuotaImageProvider

internal class StorageQuotaLocalPclCreator(
    val appContext: Context,
    val quotaImageProvider: QuotaImageProvider
)
