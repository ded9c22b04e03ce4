/*
 * Groups brand logo drawable resource ids, each an Int, for the netID screens.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.R

internal object NetIdIcons {

    val gmxLogo = R.drawable.ic_logo_gmx
    val webdeLogo = R.drawable.ic_logo_webde
    val webdeLogoOutlined = R.drawable.ic_logo_outlined_webde
}
