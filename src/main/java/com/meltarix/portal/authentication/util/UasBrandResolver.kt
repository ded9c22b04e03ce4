/*
 * Maps an account brand to its token-login base URL and to its service id, both read from
 * brand-specific string resources. Both methods branch over the same five brands. Any other brand
 * leaves the result null, so callers must handle null for unsupported brands.
 */
package com.meltarix.portal.authentication.util

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.authentication.R
import kotlin.jvm.JvmStatic

object UasBrandResolver {
    @JvmStatic
    fun getUasBaseUrl(appContext: Context, brand: AccountBrand): String? {
        var resourceUasHost: String? = null

        when (brand) {
            AccountBrand.GMXNET -> resourceUasHost =
                appContext.getString(R.string.GMX_uas_host)

            AccountBrand.GMXCOM -> resourceUasHost =
                appContext.getString(R.string.GMXCOM_uas_host)

            AccountBrand.WEBDE -> resourceUasHost =
                appContext.getString(R.string.WEBDE_uas_host)

            AccountBrand.MAILCOM -> resourceUasHost =
                appContext.getString(R.string.MAILCOM_uas_host)

            AccountBrand.EUE -> resourceUasHost =
                appContext.getString(R.string.EUE_uas_host)

            else -> {}
        }

        // Resources hold only the host; the https scheme and the /tokenlogin path are added around
        // it here.
        if (resourceUasHost != null) {
            return "https://" + resourceUasHost + "/tokenlogin"
        }

        return null
    }

    @JvmStatic
    fun getRestServiceId(appContext: Context, brand: AccountBrand): String? {
        var resourceUasId: String? = null

        when (brand) {
            AccountBrand.GMXNET -> resourceUasId =
                appContext.getString(R.string.GMX_uas_service_id)

            AccountBrand.GMXCOM -> resourceUasId =
                appContext.getString(R.string.GMXCOM_uas_service_id)

            AccountBrand.WEBDE -> resourceUasId =
                appContext.getString(R.string.WEBDE_uas_service_id)

            AccountBrand.MAILCOM -> resourceUasId =
                appContext.getString(R.string.MAILCOM_uas_service_id)

            AccountBrand.EUE -> resourceUasId =
                appContext.getString(R.string.EUE_uas_service_id)

            else -> {}
        }

        // Null for brands outside the five listed, and the id is returned as read, with no
        // wrapping.
        return resourceUasId
    }
}
