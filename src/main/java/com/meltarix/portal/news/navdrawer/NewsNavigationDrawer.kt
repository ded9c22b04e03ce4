/*
 * Builds the news tab's navigation drawer as Jetpack Compose UI. It is a scrollable column that
 * stacks a title header, an optional single-account picker, a divider, one row per news category,
 * another divider and a footer of links. Category taps go back to the caller through
 * onCategorySelected with that category's relative URL. The account picker's settings button and
 * the footer rows start activities directly, using the composition's LocalContext. The sections
 * share no state beyond the arguments passed in.
 */
package com.meltarix.portal.news.navdrawer

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.ui.preferences.AboutActivity

@Composable
fun NewsNavigationDrawer(
    newsCategories: List<NewsCategory>,
    representation: DrawerAccountRepresentation?,
    onCategorySelected: (relativeUrl: String) -> Unit,
) {
    // verticalScroll makes the whole drawer scroll as one block when the categories and footer are
    // taller than the screen, and rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NewsDrawerHeader()
        // When representation is null the picker is skipped entirely, so the header is followed
        // directly by the first divider.
        representation?.let {
            NewsDrawerAccountPicker(it)
        }
        NavDrawerDivider()
        NewsCategoriesList(newsCategories = newsCategories, onCategorySelected = onCategorySelected)
        NavDrawerDivider()
        NewsDrawerFooter()
    }
}

@Composable
private fun NewsDrawerHeader() {
    NavDrawerHeader(labelRes = R.string.news_navigation_drawer_title)
}

@Composable
private fun NewsDrawerAccountPicker(representation: DrawerAccountRepresentation) {
    val context = LocalContext.current
    // The picker gets a one-element list built from the drawer representation, marked as selected,
    // with no indicator and no avatar, so there is no other account to switch to.
    val accountList = listOf<AccountItem>(
        AccountItem(
            fullName = representation.name,
            email = representation.email,
            accountUuid = representation.accountUUID,
            quantity = representation.unreadCount,
            isSelected = true,
            indicatorType = IndicatorType.None,
            avatarUri = null,
        )
    )
    // The state is remembered so the same state object survives recomposition; nothing in this
    // function changes it from its initial true.
    val isActive = remember { mutableStateOf(true) }
    // Item and quota clicks do nothing here; only the settings button acts, opening
    // NewsPreferenceActivity, the same screen as the footer's settings row.
    AccountPicker(
        accounts = accountList,
        isAccountQuotaVisible = isActive,
        onItemClick = { },
        onAccountQuotaClick = { },
        onSettingsButtonClick = {
            val intent = Intent(context, NewsPreferenceActivity::class.java)
            context.startActivity(intent)
        }
    )
}

@Composable
private fun NewsDrawerFooter() {
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavDrawerFooterListItem(
            labelRes = R.string.settings_action,
            onClick = {
                val intent = Intent(context, NewsPreferenceActivity::class.java)
                context.startActivity(intent)
            },
            icon = { Icon(imageVector = Icons.Outlined.Settings, contentDescription = null) }
        )
        NavDrawerFooterListItem(
            labelRes = R.string.help_and_feedback,
            onClick = {
                val intent = Intent(context, HelpAndFeedbackActivity::class.java)
                context.startActivity(intent)
            },
            icon = { Icon(imageVector = Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null) }
        )
        NavDrawerFooterListItem(
            labelRes = R.string.about,
            onClick = {
                val intent = Intent(context, AboutActivity::class.java).putExtra("opened-from-news-tab", true)
                context.startActivity(intent)
            },
            icon = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) }
        )
    }
}

@Composable
private fun NewsCategoriesList(
    newsCategories: List<NewsCategory>,
    onCategorySelected: (relativeUrl: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each category becomes a top-level row at depth 0 that is never shown as selected. An
        // empty list yields an empty column between the two dividers. Each click lambda captures
        // its own category, so tapping a row reports that row's relativeUrl.
        newsCategories.forEach {
            val drawerItemRepresentation =
                DrawerListItemRepresentation(name = it.categoryName, iconResId = it.iconResId, depth = 0)
            NavDrawerListItem(
                selected = false,
                representation = drawerItemRepresentation,
                onClick = { onCategorySelected(it.relativeUrl) },
                testTag = null,
                trailing = {},
            )
        }
    }
}

/**
 * The preview renders only the header inside ExtendedNavDrawerTheme, so the account picker, the
 * category rows and the footer do not appear in it.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun NewsNaviDrawerPreview() {
    ExtendedNavDrawerTheme(
        content = {
            NewsDrawerHeader()
        }
    )
}
