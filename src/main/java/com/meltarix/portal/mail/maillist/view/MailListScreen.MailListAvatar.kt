package com.meltarix.portal.mail.maillist.view

import android.net.Uri
import com.meltarix.portal.android.designsystem.theme.color.NovaColor
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens

sealed class MailListAvatar {
    /**
     * The colour defaults to the design-system Avatar token unless a caller supplies one.
     */
    data class Initial(
        val initial: String,
        val avatarColor: NovaColor = NovaColor(NovaColorSchemeTokens.Avatar)
    ) : MailListAvatar()

    data class Image(val uri: Uri) : MailListAvatar()
}
