package com.meltarix.portal.android.mail.netid.ui

import androidx.annotation.DrawableRes

/**
 * An icon of the netID screens.
 */
internal sealed class NetIdIcon {
    data class DrawableResourceIcon(@DrawableRes val id: Int) : NetIdIcon()
}
