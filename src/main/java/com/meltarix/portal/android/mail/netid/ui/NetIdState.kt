package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal sealed class NetIdState(open val brand: NetIdBrand) {

    /**
     * Kept out of the data subclasses' constructors, so it never affects equals/hashCode, and a
     * copy() starts over at true. Being snapshot state, a change is seen by the screen showing
     * this instance, which the state flow would not emit again.
     */
    var shouldProceedToNext: Boolean by mutableStateOf(true)

    /**
     * The when must list every NetIdBrand, so adding a brand fails to compile until a logo is
     * chosen here.
     */
    val brandLogo: NetIdIcon by lazy {
        when (brand) {
            NetIdBrand.GMX -> NetIdIcon.DrawableResourceIcon(NetIdIcons.gmxLogo)
            NetIdBrand.WEBDE -> NetIdIcon.DrawableResourceIcon(NetIdIcons.webdeLogo)
        }
    }
    val poweredByLogo: NetIdIcon by lazy {
        when (brand) {
            NetIdBrand.GMX -> NetIdIcon.DrawableResourceIcon(NetIdIcons.gmxLogo)
            NetIdBrand.WEBDE -> NetIdIcon.DrawableResourceIcon(NetIdIcons.webdeLogoOutlined)
        }
    }

    data class LoadingScreenState(
        override val brand: NetIdBrand,
        val loginType: LoginType,
        val accountName: String,
        val title: String,
        private val subTitlePlaceholder: String,
        val sharedLoginUrl: String?,
        val redirectUriBase: String
    ) : NetIdState(
        brand = brand
    ) {
        val subTitle = subTitlePlaceholder.replace("<VAR>", accountName)
    }

    data class AccountPickerScreen(
        override val brand: NetIdBrand,
        val loginType: LoginType,
        val title: String,
        val accounts: ArrayList<NetIdAccount>
    ) : NetIdState(
        brand = brand
    )
}
