/*
 * Compose content lambda that renders MailDropDialog for a MailComposeActivity. Visibility is read
 * from `$isDialogVisible` on each composition, so a change in that State triggers recomposition.
 * `$state` is passed through as given.
 */
package com.meltarix.portal.android.mail.compose

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.MailDropDialog
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.MailDropDialogState

class MailComposeActivityLambda56(
    val `$state`: MailDropDialogState,
    val activity: MailComposeActivity,
    val `$isDialogVisible`: State<Boolean>
) : Function2<Composer?, Int, Unit> {
    @Composable
    public override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
        val modifier: Modifier = Modifier.wrapContentSize()
        val isDialogVisible: Boolean = `$isDialogVisible`.value
        @Suppress("UNCHECKED_CAST")
        val onDismissRequest: () -> Unit = remember(activity) {
            MailComposeActivityLambda57(activity, 0)
        } as () -> Unit
        val onMailDropStorageChange = remember(activity) {
            MailComposeActivityLambda58(activity)
        }
        MailDropDialog(`$state`, isDialogVisible, onDismissRequest, onMailDropStorageChange, modifier)
    }
}
