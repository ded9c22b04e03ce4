package com.meltarix.portal.android.mail.ucl.providers

import android.content.Context
import androidx.annotation.DrawableRes
import javax.inject.Inject

class ResourceUriProviderImpl @Inject constructor(
    val context: Context
) : ResourceUriProvider {

    override fun provideUri(@DrawableRes resourceId: Int): String = "local-res://${
        context.applicationContext.resources
            .getResourceEntryName(resourceId)
    }"
}
