/*
 * Connects the app's brand detection to the netID module. The detected brand code of the given
 * MailApplication is mapped to a NetIdBrand, and the feature counts as enabled exactly when that
 * mapping returns a brand.
 */
package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

class NetIdModuleAdapterImpl(@JvmField val mailApplication: MailApplication) : NetIdModuleAdapter {

    override fun isNetIdFeatureEnabled(): Boolean {
        // Detection runs again on each call, so only brand codes 0 and 1 enable the feature.
        return getNetIdBrand() != null
    }

    override fun getNetIdBrand(): NetIdBrand? {
        // detectBrand yields 0 for GMX and 1 for WEB.DE; other brands have no netID support
        return when (BrandHelper.detectBrand(mailApplication)) {
            1 -> NetIdBrand.WEBDE
            0 -> NetIdBrand.GMX
            else -> null
        }
    }
}
