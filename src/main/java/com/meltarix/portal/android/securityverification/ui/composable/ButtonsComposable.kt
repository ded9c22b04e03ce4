/*
 * Renders the full-width action buttons of a security verification flow, with each label picked by
 * SecuritySubtype: UNVERIFIED_LOGIN gets its own strings and every other subtype shares generic
 * ones. The functions hold no state and forward each click to a callback the caller supplies. Each
 * emits its buttons one after another, so the enclosing layout decides how they stack.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@Composable
internal fun ChangePasswordButton(subtype: SecuritySubtype, onChangePassword: () -> Unit, onUnverifiedLogin: () -> Unit) {
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onChangePassword
    ) {
        val text = when (subtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_change_password).uppercase()
            else -> stringResource(id = R.string.go_to_password_change).uppercase()
        }
        Text(text = text)
    }

    // Only UNVERIFIED_LOGIN adds a second, mailbox button wired to onUnverifiedLogin; every other
    // subtype shows just the change-password button.
    if (subtype == SecuritySubtype.UNVERIFIED_LOGIN) {
        LooksButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onUnverifiedLogin
        ) {
            Text(text = stringResource(id = R.string.go_to_mailbox).uppercase())
        }
    }
}

@Composable
internal fun ConfirmationButtons(subtype: SecuritySubtype, enabled: Boolean, onConfirm: () -> Unit, onBlock: () -> Unit) {
    // Block is emitted before confirm, so it appears first in the layout.
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onBlock
    ) {
        val text = when (subtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_block).uppercase()
            else -> stringResource(id = R.string.block_login).uppercase()
        }
        Text(text = text)
    }

    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onConfirm
    ) {
        val text = when (subtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_confirm).uppercase()
            else -> stringResource(id = R.string.confirm_login).uppercase()
        }
        Text(text = text)
    }
}

@Composable
internal fun GoToInboxButton(subtype: SecuritySubtype, onGoToInbox: () -> Unit) {
    // For UNVERIFIED_LOGIN the label is the uppercased done string, while other subtypes get the
    // mailbox string exactly as the resource gives it.
    val text = when (subtype) {
        SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.button_unverified_login_confirmation_done).uppercase()
        else -> stringResource(id = R.string.go_to_mailbox)
    }

    LooksButton(modifier = Modifier.fillMaxWidth(), onClick = onGoToInbox) { Text(text = text) }
}
