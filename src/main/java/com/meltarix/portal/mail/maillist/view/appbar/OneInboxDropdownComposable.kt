/*
 * Renders a dropdown menu where the user picks one of the items in `list`, tagged ONEINBOX or
 * CLASSIC, and can expand a details section that describes five mail categories. The caller owns
 * the menu's `expanded` flag and the item selection, and learns of changes through the callbacks.
 * Only the details toggle is held here, in saveable state that is passed down to `DetailTitleRow`
 * and `Details`. In landscape, toggling it also scrolls the menu's column through three
 * `BringIntoViewRequester`s after a short delay. A notification section is added at the bottom
 * while the ONEINBOX item is selected.
 */
package com.meltarix.portal.mail.maillist.view.appbar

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
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.icon.outlined.Notifications
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.modifier.testId
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItem
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.mail.maillist.R

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OneInboxDropdownComposable(
    expanded: Boolean,
    list: PersistentList<TitleDropDownItem>,
    onDismiss: () -> Unit,
    onOptionSelected: (TitleDropDownItem) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onCategoryNotificationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu is shifted so the fixed-width column sits near the screen centre. For a 412 dp wide
    // screen, xOffset is (412 - 312) / 2 = 50, and the offset passed to the menu is 50 - 54 = -4
    // dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val itemWidth = 312f
    val xOffset = (screenWidthDp - itemWidth) / 2f
    // The scroll state is shared by the column's verticalScroll, so every bringIntoView request
    // below scrolls this state.
    val scrollableState = rememberScrollState()

    // rememberSaveable keeps the details toggle across configuration changes such as rotation.
    // Because of this, the landscape branch below can see a value set while the device was in
    // portrait.
    val isDetailsExpanded = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val calculatePadding = xOffset - 54f
    NovaDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier,
        offset = DpOffset(calculatePadding.dp, 0.dp),
        shape = LocalNovaShapes.current.extraLarge,
    ) {
        // The requesters are remembered inside the menu content, so each one stays tied to its
        // node across recompositions. They are attached to the title text, the details title row
        // and the details column.
        val bottomAlignRef = remember { BringIntoViewRequester() }
        val detailTitleAlignRef = remember { BringIntoViewRequester() }
        val titleAlignRef = remember { BringIntoViewRequester() }
        val configuration = LocalConfiguration.current

        // The height is capped at 659 dp. Any content taller than that scrolls, which is what
        // gives the landscape bringIntoView calls something to scroll.
        Column(
            modifier = Modifier
                .width(itemWidth.dp)
                .heightIn(min = 0.dp, max = 659.dp)
                .verticalScroll(scrollableState)
                .padding(top = 16.dp, bottom = 9.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clearAndSetSemantics removes this heading from the accessibility tree, so screen
            // readers skip it.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clearAndSetSemantics {}
                    .bringIntoViewRequester(titleAlignRef),
                text = stringResource(R.string.appbar_one_inbox_drop_down_title),
                style = LocalLooksTypography.current.h5.copy(color = LocalLooksColors.current.textColorPrimary),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Choosing a card reports the item straight to the caller; nothing here changes the
            // selection. The cards stay as they are until the caller passes in a new list.
            OptionCards(
                list = list,
                onItemClick = onOptionSelected,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // DetailTitleRow gets its `expanded` value from the same state that it flips, so
                // the arrow icon and the content description follow each toggle.
                DetailTitleRow(
                    expanded = isDetailsExpanded.value,
                    requester = detailTitleAlignRef,
                ) {
                    // The state is flipped first, and the caller is then told the new value. For
                    // example, a collapsed section reports true.
                    isDetailsExpanded.value = !isDetailsExpanded.value
                    onExpandedChange(isDetailsExpanded.value)
                    // In landscape, the 500 ms wait comes before any scroll request, so the
                    // requests act on the layout after the flip has been recomposed. Collapsing
                    // scrolls the heading back into view. Expanding first brings the details
                    // column into view and then the details title row. The calls run one after the
                    // other because bringIntoView suspends.
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        scope.launch {
                            delay(500)
                            if (!isDetailsExpanded.value) {
                                titleAlignRef.bringIntoView()
                            } else {
                                bottomAlignRef.bringIntoView()
                                detailTitleAlignRef.bringIntoView()
                            }
                        }
                    }
                }

                Details(
                    isDetailsExpanded.value,
                    bottomAlignRef,
                )

                Gap(
                    height = LocalNovaSpacing.current.m,
                )

                // This is true only while some ONEINBOX item is selected. Under CLASSIC, or when
                // no item is selected, the notification section is left out entirely.
                val shouldShowNotification = list.any { it.type == TitleDropDownItemType.ONEINBOX && it.isSelected }

                if (shouldShowNotification) {
                    CategoryNotificationSection(onClick = onCategoryNotificationClick)
                }
            }
        }
    }
}

@Composable
private fun Details(
    expanded: Boolean,
    bottomAlignRef: BringIntoViewRequester,
) {
    // The details column is composed only while expanded. bottomAlignRef is therefore attached
    // only then, which is why the landscape code uses it only in the expanded branch.
    if (expanded) {
        Column(
            modifier =
            Modifier
                .padding(start = 16.dp, end = 16.dp)
                .bringIntoViewRequester(bottomAlignRef),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.appbar_one_inbox_drop_down_type_details),
                style = LocalLooksTypography.current.body2.copy(
                    color = LocalLooksColors.current.textColorPrimary.copy(alpha = 0.68f),
                ),
            )
            // The five entries pair a title and a detail string with a drawable. They are built on
            // each composition of the expanded section, in the order they are displayed.
            val listItemMap =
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
                        title = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_contract_and_subscriptions_title),
                        detail = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_contract_and_subscriptions_text),
                        icon = R.drawable.ic_mail_navigationdrawer_folder_contracs,
                    ),
                    TypeDetailItem(
                        title = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_social_media_title),
                        detail = stringResource(R.string.appbar_one_inbox_drop_down_type_detail_social_media_text),
                        icon = R.drawable.ic_mail_navigationdrawer_category_social,
                    ),
                )

            // The spacer comes before each item. This puts a 16 dp gap both after the introductory
            // text and between entries, with none after the last one.
            for (i in listItemMap) {
                Spacer(modifier = Modifier.height(16.dp))
                TypeDetailListItem(i)
            }
        }
    }
}

@Composable
private fun DetailTitleRow(
    expanded: Boolean,
    requester: BringIntoViewRequester,
    onClick: () -> Unit,
) {
    // The spoken description switches between an expanded and a collapsed string. This gives
    // screen readers the state that the arrow icon, which has no description of its own, shows
    // visually.
    val contentDescription =
        if (expanded) {
            stringResource(R.string.appbar_one_inbox_drop_down_type_details_content_description_expanded)
        } else {
            stringResource(R.string.appbar_one_inbox_drop_down_type_details_content_description_collapsed)
        }

    // The modifiers apply in order. The requester and the click area cover the full width, and the
    // horizontal padding is applied inside them, so the padded edges still respond to taps.
    Row(
        modifier =
        Modifier
            .semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
            .fillMaxWidth()
            .bringIntoViewRequester(requester)
            .clickable(
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f the title takes all the width the icon does not use, which keeps the
        // arrow pinned to the trailing edge.
        Text(
            modifier =
            Modifier
                .weight(weight = 1f, fill = true),
            text = stringResource(R.string.appbar_one_inbox_drop_down_type_details_title),
            style =
            LocalLooksTypography.current.subtitle1
                .copy(
                    color = LocalLooksColors.current.textColorPrimary,
                    fontWeight = FontWeight.Medium,
                ),
        )
        Icon(
            imageVector =
            if (expanded) {
                Icons.Filled.ExpandLess
            } else {
                Icons.Filled.ExpandMore
            },
            contentDescription = null,
            tint = LocalLooksColors.current.textColorPrimary,
        )
    }
}

@Composable
private fun OptionCards(
    list: PersistentList<TitleDropDownItem>,
    onItemClick: (TitleDropDownItem) -> Unit,
) {
    val context = LocalContext.current
    // The row merges its descendants into one accessibility node, and each OptionCard clears its
    // own semantics. Screen readers therefore meet one element with a state, a description and a
    // labelled click action, not two separate cards.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // first() throws NoSuchElementException if the list has no ONEINBOX item, so
                // callers must always include one. The state and the action label are both derived
                // from whether that item is selected.
                val selectedLayout = list.first { it.type == TitleDropDownItemType.ONEINBOX }
                val stateDescription =
                    if (selectedLayout.isSelected) {
                        context.getString(R.string.appbar_one_inbox_drop_down_category_state_description)
                    } else {
                        context.getString(R.string.appbar_one_inbox_drop_down_classic_state_description)
                    }

                this.stateDescription = stateDescription
                this.contentDescription =
                    context.getString(R.string.appbar_one_inbox_drop_down_layout_selection_content_description)

                val actionDescription =
                    if (selectedLayout.isSelected) {
                        context.getString(R.string.appbar_one_inbox_drop_down_type_action_to_classic)
                    } else {
                        context.getString(R.string.appbar_one_inbox_drop_down_type_action_to_category)
                    }

                // The custom click action passes the ONEINBOX item to onItemClick and returns true
                // to mark the action as handled.
                this.onClick(
                    label = actionDescription,
                    action = {
                        onItemClick(list.first { it.type == TitleDropDownItemType.ONEINBOX })
                        true
                    },
                )
            },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // One card is drawn per list item, in list order. Each card's click passes back its own
        // item.
        list.forEach {
            val label = it.title.getText()
            val isSelected = it.isSelected
            // The icon is a drawable resource id taken from the item, either its selected or its
            // unselected variant.
            val icon = if (isSelected) it.selectedIcon else it.unselectedIcon
            // As an expression, this when must cover every TitleDropDownItemType. A new type
            // therefore needs its own test tag here before the code compiles.
            val tag = when (it.type) {
                TitleDropDownItemType.ONEINBOX -> "inbox_view_sorted"
                TitleDropDownItemType.CLASSIC -> "inbox_view_unsorted"
            }

            OptionCard(
                text = label,
                isSelected = isSelected,
                icon = icon,
                testId = tag,
            ) {
                onItemClick(it)
            }
        }
    }
}

@Composable
private fun TypeDetailListItem(item: TypeDetailItem) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val iconTint = LocalLooksColors.current.textColorPrimary

            // The SrcIn tint repaints the icon's opaque pixels in the primary text colour, so the
            // category icons match the titles beside them.
            Image(
                imageVector = ImageVector.vectorResource(id = item.icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(iconTint, blendMode = BlendMode.SrcIn),
            )
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            Text(
                text = item.title,
                style =
                LocalLooksTypography.current.subtitle2.copy(
                    color = LocalLooksColors.current.textColorPrimary,
                ),
            )
        }

        // The detail text uses the primary text colour at 68 % alpha, the same dimmed style as the
        // introduction in Details.
        Text(
            text = item.detail,
            style =
            LocalLooksTypography.current.body2.copy(
                color = LocalLooksColors.current.textColorPrimary.copy(alpha = 0.68f),
            ),
        )
    }
}

@Composable
private fun OptionCard(
    text: String,
    isSelected: Boolean,
    icon: Int,
    testId: String,
    onClick: () -> Unit,
) {
    // Each card is 132 dp wide and carries a test id based on its type. Its semantics are cleared
    // so that only the merged row in OptionCards is announced, while touch clicks still reach
    // onClick.
    Column(
        modifier =
        Modifier
            .width(132.dp)
            .testId(testId)
            .clearAndSetSemantics {}
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null,
        )

        val colorPrimary = LocalLooksColors.current.primary

        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = text,
            style =
            LocalLooksTypography.current.body1.copy(
                color = LocalLooksColors.current.textColorPrimary,
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The radio image is the only visual mark of selection apart from the icon variant picked
        // in OptionCards. Both depend on the same isSelected flag.
        Image(
            imageVector =
            if (isSelected) {
                ImageVector.vectorResource(R.drawable.one_inbox_dropdown_selected_radio)
            } else {
                ImageVector.vectorResource(R.drawable.one_inbox_dropdown_unselected_radio)
            },
            contentDescription = null,
        )
    }
}

@Composable
private fun CategoryNotificationSection(onClick: () -> Unit) {
    // The description text and the button use the same horizontal spacing token, so their edges
    // line up inside the menu.
    Text(
        text = StringValue.Resource(R.string.appbar_one_inbox_drop_down_category_notification_description).getText(),
        modifier = Modifier.padding(horizontal = LocalNovaSpacing.current.m),
        style = LocalNovaTypography.current.bodySmall,
    )
    Gap(
        height = LocalNovaSpacing.current.m,
    )
    // fillMaxWidth comes after the padding, so the button stretches across the width that is left
    // once the spacing is taken on each side.
    CategoryNotificationButton(
        modifier =
        Modifier
            .padding(horizontal = LocalNovaSpacing.current.m)
            .fillMaxWidth(),
        onClick = onClick,
    )
}

@Composable
private fun CategoryNotificationButton(modifier: Modifier, onClick: () -> Unit) {
    // The notification icon has no content description, so the button's accessible label comes
    // from its text alone.
    NovaOutlinedButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        NovaIcon(imageVector = Notifications, contentDescription = null)
        Gap(width = LocalNovaSpacing.current.xs)
        Text(text = stringResource(R.string.appbar_one_inbox_drop_down_category_notification_button_text))
    }
}
