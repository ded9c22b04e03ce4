/*
 * Shows a dropdown where the user picks an inbox layout and can expand an explanation of the mail
 * categories. OneInboxDropdown builds a fixed-width, scrollable column inside a DropdownMenu with
 * a title, an OptionCards row built from the given list, and a DetailTitleRow that shows or hides
 * Details. The expand flag is saveable state owned by OneInboxDropdown. Toggling it reports the
 * new value through infoTextToggled and, in landscape, launches bringIntoViewAfterToggle with the
 * three BringIntoViewRequesters attached to the title, the detail header and the detail body. The
 * selection itself is not stored here: cards and the merged accessibility action pass the chosen
 * DropDownItem to onMenuItemSelected, and the caller's items supply isSelected.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PortraitLandscapePreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.mail.maillist.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Stateless with respect to selection: expanded, list and every callback come from the caller, and
 * only the detail expand flag, the scroll position and a coroutine scope are held locally. The
 * lint suppression goes with reading screenWidthDp from the current Configuration.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun OneInboxDropdown(
    expanded: Boolean,
    list: PersistentList<DropDownItem>?,
    onDismissRequest: () -> Unit,
    onMenuItemSelected: (DropDownItem) -> Unit,
    infoTextToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val dialogWidthDp: Dp = 312.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Half of the space left beside the 312dp column; for a 412dp-wide screen this gives (412 -
    // 312) / 2 = 50dp.
    val offsetXDp = (screenWidth - dialogWidthDp) / 2
    // Remembered in the outer composable rather than inside the menu content, and used by the
    // column's verticalScroll below.
    val scrollState = rememberScrollState()
    // rememberSaveable keeps the expand state across configuration changes such as rotation, so
    // the details stay open when the device turns to landscape.
    val headerInfoExpandedState = rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Horizontal offset is the half-gap minus a further 54dp; with the 412dp example, 50 - 54 =
    // -4dp.
    DropdownMenu(
        expanded = expanded,
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        offset = DpOffset(offsetXDp - 54.dp, 0.dp),
    ) {
        // Each requester is attached through bringIntoViewRequester to one node below:
        // titleRequester to the title, typesRequester to the detail header row and infoRequester
        // to the expanded detail column.
        val infoRequester = remember { BringIntoViewRequester() }
        val typesRequester = remember { BringIntoViewRequester() }
        val titleRequester = remember { BringIntoViewRequester() }
        val configuration = LocalConfiguration.current

        // Height is capped at 659dp, and content beyond that scrolls. The padding comes after
        // verticalScroll, so it lies inside the scrolled content.
        Column(
            modifier = Modifier
                .width(dialogWidthDp)
                .heightIn(min = 0.dp, max = 659.dp)
                .verticalScroll(scrollState)
                .padding(top = 16.dp, bottom = 9.dp),
        ) {
            // clearAndSetSemantics with an empty block removes the title from accessibility, while
            // titleRequester still lets it be scrolled into view.
            Text(
                text = stringResource(id = R.string.appbar_one_inbox_drop_down_title),
                modifier =
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .clearAndSetSemantics {}
                        .bringIntoViewRequester(titleRequester),
                style = LooksTheme.typography.h5.copy(color = LooksTheme.colors.textColorPrimary),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The layout choice row. Selection goes straight to onMenuItemSelected without passing
            // through any state in this function.
            OptionCards(
                list = list,
                onMenuItemSelected = onMenuItemSelected,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                DetailTitleRow(
                    expanded = headerInfoExpandedState.value,
                    requester = typesRequester,
                    onClick = {
                        headerInfoExpandedState.value = !headerInfoExpandedState.value
                        infoTextToggled(headerInfoExpandedState.value)

                        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // Scrolling into view only happens in landscape orientation. In
                            // portrait the toggle changes state and reports it, with no scroll
                            // request.
                            coroutineScope.launch {
                                bringIntoViewAfterToggle(
                                    infoRequester = infoRequester,
                                    typesRequester = typesRequester,
                                    titleRequester = titleRequester,
                                    headerInfoExpandedState = headerInfoExpandedState,
                                )
                            }
                        }
                    },
                )
                // Shares the same expand flag as the header row, so the chevron, the content
                // description and the detail body always switch together.
                Details(
                    expanded = headerInfoExpandedState.value,
                    requester = infoRequester,
                )
            }
        }
    }
}

/**
 * Lays out one OptionCard per list item. The row merges its children's semantics, so screen
 * readers treat the whole row as one control that carries a state and a switch action. A null list
 * gives an empty row.
 */
@Composable
private fun OptionCards(
    list: PersistentList<DropDownItem>?,
    onMenuItemSelected: (DropDownItem) -> Unit,
) {
    val context = LocalContext.current

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // True only when the list is non-null and its first ONEINBOX item is selected.
                    // A null list makes the safe-call chain yield null, which compares unequal to
                    // true, so the classic state description is used.
                    val selectedItem =
                        list
                            ?.first { it.type == TitleDropDownItemType.ONEINBOX }
                            ?.isSelected == true
                    stateDescription =
                        if (selectedItem) {
                            context.getString(
                                R.string.appbar_one_inbox_drop_down_category_state_description,
                            )
                        } else {
                            context.getString(R.string.appbar_one_inbox_drop_down_classic_state_description)
                        }
                    contentDescription =
                        context.getString(R.string.appbar_one_inbox_drop_down_layout_selection_content_description)

                    // The custom accessibility action's label names the layout the user would
                    // switch to: the classic one while categories is selected, and categories
                    // otherwise.
                    onClick(
                        label =
                            if (selectedItem) {
                                context.getString(
                                    R.string.appbar_one_inbox_drop_down_type_action_to_classic,
                                )
                            } else {
                                context.getString(
                                    R.string.appbar_one_inbox_drop_down_type_action_to_category,
                                )
                            },
                    ) {
                        // Switching is done by handing over the first item whose isSelected is
                        // false. With the two preview items and categories selected, this passes
                        // the classic item.
                        onMenuItemSelected(
                            list!!.firstOrNull {
                                !it.isSelected
                            }!!,
                        )
                        // Returning true reports the accessibility action as handled.
                        true
                    }
                },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // Each card shows selectedIcon or unselectedIcon according to its item's isSelected, and a
        // tap passes that same item to onMenuItemSelected, even if it is already selected.
        list?.forEach {
            OptionCard(
                title = it.title,
                selected = it.isSelected,
                icon =
                    if (it.isSelected) {
                        it.selectedIcon
                    } else {
                        it.unselectedIcon
                    },
                onClick = {
                    onMenuItemSelected(it)
                },
            )
        }
    }
}

/**
 * The clickable header that toggles the detail section. It is a registration target for
 * typesRequester and shows an ExpandLess or ExpandMore chevron.
 */
@Composable
private fun DetailTitleRow(
    expanded: Boolean,
    requester: BringIntoViewRequester,
    onClick: () -> Unit,
) {
    // The spoken description follows the expanded flag, so accessibility hears a different string
    // when expanded than when collapsed.
    val infoContentDescription =
        stringResource(
            if (expanded) {
                R.string.appbar_one_inbox_drop_down_type_details_content_description_expanded
            } else {
                R.string.appbar_one_inbox_drop_down_type_details_content_description_collapsed
            },
        )

    // The row carries its own contentDescription and the Button role, while the chevron icon has a
    // null description. Horizontal padding comes after clickable, so the touch area includes the
    // padding.
    Row(
        modifier =
            Modifier
                .semantics {
                    contentDescription = infoContentDescription
                }
                .fillMaxWidth()
                .bringIntoViewRequester(requester)
                .clickable(onClickLabel = null, role = Role.Button, onClick = onClick)
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all width not used by the chevron, which pushes the icon
        // to the row's end.
        Text(
            text = stringResource(id = R.string.appbar_one_inbox_drop_down_type_details_title),
            style =
                LooksTheme.typography.subtitle1.copy(
                    color = LooksTheme.colors.textColorPrimary,
                    fontWeight = FontWeight.Medium,
                ),
            modifier = Modifier.weight(1f),
        )
        Icon(
            imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = null,
            tint = LooksTheme.colors.textColorPrimary,
        )
    }
}

/**
 * Composes the explanation only while expanded. When collapsed nothing is emitted, so
 * infoRequester is attached to no node then.
 */
@Composable
private fun Details(
    expanded: Boolean,
    requester: BringIntoViewRequester,
) {
    if (expanded) {
        Column(
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .bringIntoViewRequester(requester),
        ) {
            Text(
                text = stringResource(R.string.appbar_one_inbox_drop_down_type_details),
                style = LooksTheme.typography.body2.copy(color = LooksTheme.colors.textColorPrimary.copy(alpha = 0.68f)),
            )

            // Five fixed entries with titles and texts from string resources. The list is rebuilt
            // on each composition of the expanded section.
            val details =
                listOf(
                    TypeDetailItem(
                        title = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_general_title),
                        detail = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_general_text),
                        icon = R.drawable.ic_mail_navigationdrawer_category_general,
                    ),
                    TypeDetailItem(
                        title = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_newsletter_title),
                        detail = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_newsletter_text),
                        icon = R.drawable.ic_mail_navigationdrawer_category_newsletter,
                    ),
                    TypeDetailItem(
                        title = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_orders_title),
                        detail = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_orders_text),
                        icon = R.drawable.ic_mail_navigationdrawer_category_orders,
                    ),
                    TypeDetailItem(
                        title =
                            stringResource(R.string.appbar_one_inbox_drop_down_type_detail_contract_and_subscriptions_title),
                        detail =
                            stringResource(R.string.appbar_one_inbox_drop_down_type_detail_contract_and_subscriptions_text),
                        icon = R.drawable.ic_mail_navigationdrawer_folder_contracs,
                    ),
                    TypeDetailItem(
                        title = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_social_media_title),
                        detail = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_social_media_text),
                        icon = R.drawable.ic_mail_navigationdrawer_category_social,
                    ),
                )

            // The spacer comes before every entry, so a 16dp gap also separates the intro text
            // from the first entry.
            details.forEach {
                Spacer(modifier = Modifier.height(16.dp))
                TypeDetailListItem(it)
            }
        }
    }
}

/**
 * A 132dp-wide selectable card with an illustration, a centred title and a radio image. With two
 * cards in the 312dp row, SpaceEvenly leaves 312 - 2 × 132 = 48dp, split into three 16dp gaps.
 */
@Composable
internal fun OptionCard(
    title: String,
    selected: Boolean,
    icon: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .width(132.dp)
                .clearAndSetSemantics {}
                .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null, // decorative
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Automatic hyphenation with centred text lets long titles wrap inside the fixed 132dp
        // width.
        Text(
            text = title,
            style =
                LooksTheme.typography.body1.copy(
                    textAlign = TextAlign.Center,
                    hyphens = Hyphens.Auto,
                    color = LooksTheme.colors.textColorPrimary,
                ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The radio graphic is picked from the selected flag alone; the card's own semantics
        // expose no selected state.
        Image(
            imageVector =
                ImageVector.vectorResource(
                    id =
                        if (selected) {
                            R.drawable.one_inbox_dropdown_selected_radio
                        } else {
                            R.drawable.one_inbox_dropdown_unselected_radio
                        },
                ),
            contentDescription = null, // decorative
        )
    }
}

/**
 * One detail entry: a 20dp icon tinted with the primary text colour beside the title, and the
 * description text under it at 68% alpha. The column spaces its two children 2dp apart.
 */
@Composable
private fun TypeDetailListItem(item: TypeDetailItem) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = item.icon),
                contentDescription = null, // decorative
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = LooksTheme.colors.textColorPrimary),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = item.title,
                style = LooksTheme.typography.subtitle2.copy(color = LooksTheme.colors.textColorPrimary),
            )
        }
        Text(
            text = item.detail,
            style = LooksTheme.typography.body2.copy(color = LooksTheme.colors.textColorPrimary.copy(alpha = 0.68f)),
        )
    }
}

/**
 * Previews a single detail entry with sample text, in light and dark themes and in portrait and
 * landscape.
 */
@LightDarkPreview
@PortraitLandscapePreview
@Composable
private fun TypeDetailListItemPreview() {
    val fakeItem =
        TypeDetailItem(
            title = "Title title",
            detail = "Some Detail, Some Detail, Some Detail, Some Detail, Some Detail, ",
            icon = R.drawable.ic_material_info,
        )

    PreviewLayout(
        brand = preview_brand,
    ) {
        TypeDetailListItem(fakeItem)
    }
}

/**
 * Previews a card in its selected state; the radio image comes from the selected flag and the
 * illustration from the given icon.
 */
@LightDarkPreview
@PortraitLandscapePreview
@Composable
private fun OptionCardSelectedPreview() {
    PreviewLayout(
        brand = preview_brand,
        content = {
            OptionCard(
                title = "Test Title",
                selected = true,
                icon = R.drawable.one_inbox_illustrations_categories_selected,
                onClick = {},
            )
        },
    )
}

@LightDarkPreview
@PortraitLandscapePreview
@Composable
private fun OptionCardPreview() {
    PreviewLayout(
        brand = preview_brand,
        content = {
            OptionCard(
                title = "Test Title",
                selected = false,
                icon = R.drawable.one_inbox_illustrations_categories_unselected,
                onClick = {},
            )
        },
    )
}

/**
 * Previews the full open dropdown with two items where the ONEINBOX item is selected, so the
 * merged row describes the categories state and its action switches to classic.
 */
@LightDarkPreview
@PortraitLandscapePreview
@Composable
private fun DropdownPreview() {
    val list =
        persistentListOf(
            DropDownItem(
                title = "Categories",
                description = "",
                selectedIcon = R.drawable.one_inbox_illustrations_categories_selected,
                unselectedIcon = R.drawable.one_inbox_illustrations_categories_unselected,
                type = TitleDropDownItemType.ONEINBOX,
                switched =
                    false,
                isSelected = true,
            ),
            DropDownItem(
                title = "Classic",
                description = "",
                selectedIcon = R.drawable.one_inbox_illustrations_classic_selected,
                unselectedIcon = R.drawable.one_inbox_illustrations_classic_unselected,
                type = TitleDropDownItemType.CLASSIC,
                switched =
                    false,
                isSelected = false,
            ),
        )

    PreviewLayout(
        brand = preview_brand,
    ) {
        Surface {
            OneInboxDropdown(
                expanded = true,
                list = list,
                onDismissRequest = { },
                onMenuItemSelected = { },
                infoTextToggled = { },
            )
        }
    }
}
