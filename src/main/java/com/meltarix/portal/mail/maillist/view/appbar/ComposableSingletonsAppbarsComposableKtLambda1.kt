/*
 * Row content for a menu item that draws the outlined check icon with no content description; it
 * takes no inputs, so when i and 17 equals 16 the composer may skip it.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import com.meltarix.portal.android.designsystem.icon.outlined.CheckKt

class ComposableSingletonsAppbarsComposableKtLambda1 : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(MenuItem: RowScope, composer: Composer, i: Int) {
        if (composer.shouldExecute((i and 17) != 16, i and 1)) {
            IconKt.Icon_ww6aTOc_2(CheckKt.getCheck(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
