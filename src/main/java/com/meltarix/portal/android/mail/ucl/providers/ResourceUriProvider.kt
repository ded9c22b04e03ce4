package com.meltarix.portal.android.mail.ucl.providers

import androidx.annotation.DrawableRes

interface ResourceUriProvider {
    /**
     * Return local resource name from [Uri] representation, throws Exception otherwise
     */
    fun provideUri(@DrawableRes resourceId: Int): String
}
