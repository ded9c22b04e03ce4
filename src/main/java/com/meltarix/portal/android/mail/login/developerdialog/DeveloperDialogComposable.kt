/*
 * Renders a developer dialog that lists test users grouped by category and lets a developer log in
 * as one of them or copy their details. DeveloperDialogComposable draws the titled card with a
 * close button and hands each category entry of its map to ExpandableUserCategory, passing
 * wellKnownUserProvider and onTestSelected straight through. Each category keeps its own expanded
 * flag, which is seeded once from wellKnownUserProvider. While a category is open it shows a card
 * per user: the email button reports a LoginData.Test, and the detail rows copy values to the
 * clipboard through copyTextToClipboard.
 */
package com.meltarix.portal.android.mail.login.developerdialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginData

// Button content showing the remote config overrides label
private val remoteConfigOverridesLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_remote_config_overrides))
}

/**
 * Dismissing from outside the dialog or with back calls onDismissRequest, while the close button
 * calls onCloseClick; neither callback is wired to the other here, so the caller has to hide the
 * dialog in both.
 */
@Composable
fun DeveloperDialogComposable(
    wellKnownUserProvider: Int,
    onDismissRequest: () -> Unit,
    onCloseClick: () -> Unit,
    onTestSelected: (LoginData.Test) -> Unit,
) {
    // Maps a category name to its users; remember keeps the same map across recompositions, and
    // each entry becomes one list item.
    val userCategories = remember { emptyMap<String, List<DebugUser>>() }
    // LooksTheme wraps the dialog so that LocalLooksTypography and LooksTheme.colors, read below
    // and in ExpandableUserCategory, resolve to its values.
    LooksTheme {
        Dialog(onDismissRequest = onDismissRequest) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 40.dp)
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = stringResource(id = R.string.developer_dialog_title),
                        style = LocalLooksTypography.current.h6
                    )

                    Divider()

                    // A full-width button whose only content is a 40 dp close icon; its click goes
                    // to onCloseClick.
                    LooksTextButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = onCloseClick,
                        text = {
                            Icon(
                                modifier = Modifier.size(40.dp),
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                tint = LooksTheme.colors.onSurface
                            )
                        }
                    )

                    Divider()

                    // The semantics description lets the list be found by that text in
                    // accessibility and UI test queries.
                    LazyColumn(
                        modifier = Modifier
                            .semantics { contentDescription = "developer dialog lazy column" },
                        content = {
                            userCategories.entries.forEach { (providerName, users) ->
                                item(key = providerName) {
                                    // Item keys are the category names, and map keys are unique,
                                    // which meets LazyColumn's rule that keys be unique. This also
                                    // lets each category keep its remembered expanded state when
                                    // entries shift.
                                    ExpandableUserCategory(
                                        providerName = providerName,
                                        users = users,
                                        wellKnownUserProvider = wellKnownUserProvider,
                                        onTestSelected = onTestSelected
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows one collapsible category header and, while expanded, a card for every user in users with a
 * login button and copyable detail rows.
 */
@Composable
fun ExpandableUserCategory(
    providerName: String,
    users: List<DebugUser>,
    wellKnownUserProvider: Int,
    onTestSelected: (LoginData.Test) -> Unit,
) {
    // Read during composition because the click lambdas below run outside it and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    // The initial expanded value is computed once while this item stays composed; remember has no
    // keys, so a later change to wellKnownUserProvider or users does not reset it, and only header
    // clicks change it.
    val expandedState = remember {
        val firstUser = users.firstOrNull()
        // Only the first user's brand is checked; a missing user or a null brand is passed to
        // getFromString as an empty string.
        val brand = AccountBrand.getFromString(firstUser?.brand ?: "")
        // Chooses which category opens by default. For example, wellKnownUserProvider 1 opens only
        // a category named exactly webde, while 0 needs a name containing GMX and a first user
        // whose brand resolves to AccountBrand.GMXNET. Values outside 0 to 3 start every category
        // closed.
        mutableStateOf(
            when (wellKnownUserProvider) {
                0 -> providerName.contains("GMX") && brand == AccountBrand.GMXNET
                1 -> providerName == "webde"
                2 -> providerName == "mailcom"
                3 -> providerName.contains("1&1")
                else -> false
            }
        )
    }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Toggles the flag; writing the state triggers recomposition, so the icon and
                    // the user cards below follow it.
                    expandedState.value = !expandedState.value
                }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = providerName,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )

            Icon(
                imageVector = if (expandedState.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = "Expand/Collapse"
            )
        }

        // Collapsed categories compose no user cards; when expanded, all users are composed at
        // once inside this single lazy item rather than one by one.
        if (expandedState.value) {
            for (user in users) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp),
                    backgroundColor = LooksTheme.colors.surface
                ) {
                    Column(modifier = Modifier.padding(8.dp)) {
                        // Builds a leading space, then the category name and a space when the name
                        // is non-empty, then the user name; for category webde and name test1 this
                        // shows " webde test1".
                        Text(text = " ${if (providerName.isNotEmpty()) "$providerName " else ""}${user.name}")

                        Divider()

                        // Starts the test login with the email as login name; a null password or
                        // brand is sent as an empty string.
                        LooksTextButton(
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth(),
                            onClick = {
                                onTestSelected(
                                    LoginData.Test(
                                        loginName = user.email,
                                        password = user.password ?: "",
                                        brand = user.brand ?: ""
                                    )
                                )
                            },
                            text = {
                                Text(user.email)
                            }
                        )

                        // Each detail row copies exactly the value it shows, always under the clip
                        // label developer_menu.
                        Text(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .fillMaxWidth()
                                .clickable {
                                    copyTextToClipboard(
                                        context = context,
                                        label = "developer_menu",
                                        text = user.email
                                    )
                                },
                            text = "Email: ${user.email}",
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .fillMaxWidth()
                                .clickable {
                                    copyTextToClipboard(
                                        context = context,
                                        label = "developer_menu",
                                        text = user.username
                                    )
                                },
                            text = "Username: ${user.username}",
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .fillMaxWidth()
                                .clickable {
                                    copyTextToClipboard(
                                        context = context,
                                        label = "developer_menu",
                                        text = user.protocol ?: "imap"
                                    )
                                },
                            text = "Protocol: ${user.protocol ?: "imap"}",
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .fillMaxWidth()
                                .clickable {
                                    copyTextToClipboard(
                                        context = context,
                                        label = "developer_menu",
                                        text = user.host
                                    )
                                },
                            text = "Host: ${user.host}",
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // A null brand is both shown and copied as a single space, so
                                    // the row and the clipboard still receive a non-null string.
                                    copyTextToClipboard(
                                        context = context,
                                        label = "developer_menu",
                                        text = user.brand ?: " "
                                    )
                                },
                            text = "Brand: ${user.brand ?: " "}",
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // A null password is shown and copied as a single space, the
                                    // same way as brand.
                                    copyTextToClipboard(
                                        context = context,
                                        label = "developer_menu",
                                        text = user.password ?: " "
                                    )
                                },
                            text = "Password: ${user.password ?: " "}",
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Puts the text on the clipboard under the given label.
 */
private fun copyTextToClipboard(context: Context, label: String, text: String) {
    // The cast expects the clipboard system service to be available; setPrimaryClip then replaces
    // whatever clip was current with a plain-text clip.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
