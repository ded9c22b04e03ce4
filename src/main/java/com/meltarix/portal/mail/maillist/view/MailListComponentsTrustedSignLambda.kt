package com.meltarix.portal.mail.maillist.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.R
import kotlin.jvm.functions.Function2

internal class MailListComponentsTrustedSignLambda : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
            // The icon has a fixed 20.dp size and a null contentDescription, so accessibility
            // services treat it as decorative. painterResource resolves the drawable through the
            // same composer p1.
            Image(
                painter = painterResource(R.drawable.ic_trusted_sign, 0, p1),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                null,
                null,
                0.0f,
                null,
                p1,
                56,
                120,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
