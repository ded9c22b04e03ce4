/*
 * Draws the accounts as a column of rows, each with the account details, an optional expand arrow
 * and a settings button. The list is split into selected and other accounts. While collapsed, only
 * the selected rows are drawn; when expanded, the others follow below them. The picker keeps no
 * state of its own: the arrow only reports the wanted state, and the rows change once the caller
 * updates isAccountQuotaVisible.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The drawer's account picker. The selected account comes first; while [isAccountQuotaVisible]
 * holds true the other accounts follow it, and the selected row's arrow reports the opposite state
 * to [onAccountQuotaClick]. A tap on a row goes to [onItemClick], its settings button to
 * [onSettingsButtonClick].
 */
@Composable
fun AccountPicker(
    accounts: List<AccountItem>,
    isAccountQuotaVisible: State<Boolean>,
    onAccountQuotaClick: (Boolean) -> Unit,
    onItemClick: (AccountItem) -> Unit,
    onSettingsButtonClick: (AccountItem) -> Unit,
) {
    // The State is read here, so the picker recomposes whenever the caller flips it.
    val isExpanded = isAccountQuotaVisible.value
    // partition keeps the input order in both lists. If several accounts are selected, all of them
    // lead. If none is, the collapsed picker shows no rows and no arrow.
    val (selectedAccounts, otherAccounts) = accounts.partition { it.isSelected }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        (selectedAccounts + if (isExpanded) otherAccounts else emptyList()).forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the details whatever width the buttons leave, which keeps the
                // buttons at the end of the row.
                Box(modifier = Modifier.weight(1f)) {
                    AccountDetailCore(
                        fullName = item.fullName,
                        email = item.email,
                        isSelected = item.isSelected,
                        indicator = {
                            // A dot in the indicator's colour; None draws nothing.
                            item.indicatorType.getComposeColor()?.let { color ->
                                Box(modifier = Modifier.size(10.dp).background(color, CircleShape))
                            }
                        },
                        onClick = { onItemClick(item) },
                        avatarUri = item.avatarUri,
                    )
                }
                // The arrow shows only on a selected row, and only when there are other accounts
                // to reveal, so with a single account it never appears.
                if (item.isSelected && otherAccounts.isNotEmpty()) {
                    // For example, when collapsed (false) a tap sends true; the other rows appear
                    // only after the caller sets the state to true.
                    IconButton(onClick = { onAccountQuotaClick(!isExpanded) }) {
                        Icon(
                            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                        )
                    }
                }
                // Every row, selected or not, gets its own settings button for its account.
                IconButton(onClick = { onSettingsButtonClick(item) }) {
                    Icon(imageVector = Icons.Outlined.Settings, contentDescription = null)
                }
            }
        }
    }
}
