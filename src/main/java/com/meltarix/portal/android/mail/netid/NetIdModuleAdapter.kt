package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

/**
 * What the netID module needs from the app: whether netID login is offered and for which brand.
 */
interface NetIdModuleAdapter {
    fun isNetIdFeatureEnabled(): Boolean

    fun getNetIdBrand(): NetIdBrand?
}
