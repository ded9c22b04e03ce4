package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import kotlin.jvm.functions.Function3
import kotlin.Unit

class AccountNotificationScreenEmptyPaddingContent : Function3<PaddingValues, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // Draws nothing for the padding; when execution is declined, the composer jumps past the
        // group.
        if (!p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            p2.skipToGroupEnd()
        }
    }
}
