/*
 * Builds the mail list top app bar with a two-entry title dropdown and connects its callbacks to
 * the view model and the spotlight controller. When the provider is constructed, it passes the
 * dropdown items to the view model inside a MailAppBar. During composition it collects the view
 * model's toolbar, top app bar and avatar state flows. It also keeps its own saveable flag for the
 * dropdown info text and hands all of these to GenericTopAppBar. Bounds reported by the app bar go
 * through onSpotlightBoundsChanged, which records them for the category teasers spotlight and
 * moves that spotlight if it is showing.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItem
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Mail.CategoryNotificationClicked
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.ComposeProvider
import com.meltarix.portal.mail.maillist.view.spotlight.CategoryTeasersSpotlightConfig
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightController
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightType
import kotlinx.collections.immutable.toPersistentList

class LooksDropDownAppBarProviderComposable(
    val viewModel: LooksDropDownAppBarViewModel,
    val spotlightController: SpotlightController,
) : ComposeProvider {

    /**
     * The list holds two entries, ONEINBOX first and CLASSIC second, and both start unselected and
     * enabled. It is converted to a PersistentList because MailAppBar takes that type.
     */
    val dropDownItems =
        listOf(
            TitleDropDownItem(
                title = StringValue.of(R.string.appbar_one_inbox_drop_down_category_title),
                subtitle = StringValue.of(R.string.appbar_one_inbox_drop_down_category_subtitle),
                selectedIcon =
                    R.drawable.one_inbox_illustrations_categories_selected,
                unselectedIcon =
                    R.drawable.one_inbox_illustrations_categories_unselected,
                type = TitleDropDownItemType.ONEINBOX,
                isSelected = false,
                isEnabled = true,
            ),
            TitleDropDownItem(
                title = StringValue.of(R.string.appbar_one_inbox_drop_down_classic_title),
                subtitle = StringValue.of(R.string.appbar_one_inbox_drop_down_classic_subtitle),
                selectedIcon =
                    R.drawable.one_inbox_illustrations_classic_selected,
                unselectedIcon =
                    R.drawable.one_inbox_illustrations_classic_unselected,
                type = TitleDropDownItemType.CLASSIC,
                isSelected = false,
                isEnabled = true,
            )
        ).toPersistentList()

    /**
     * Kotlin runs initializers in declaration order, so dropDownItems must stay above this block
     * or Init would receive it uninitialized. Because this runs in the constructor, the view model
     * has the items before the first composition reads its state.
     */
    init {
        viewModel.handleAction(LooksDropDownAppBarViewModel.ToolbarAction.Init(MailAppBar(dropDownItems)))
    }

    @Composable
    override fun ProvideComposableContent() {
        // Collection pauses while the lifecycle is below STARTED and resumes afterwards, so each
        // value shown is the flow's latest.
        val toolbarState by viewModel.toolbarState.collectAsStateWithLifecycle()
        val topAppBarState by viewModel.topAppBarState.collectAsStateWithLifecycle()
        val profileAvatarUiState by viewModel.profileAvatarUiState.collectAsStateWithLifecycle()

        // The flag starts false and survives configuration changes because it is saveable. Only
        // this composable writes it, through the two callbacks below.
        var isDropDownInfoTextVisible by rememberSaveable { mutableStateOf(false) }

        val navigation = topAppBarState.navigation
        val text = topAppBarState.text
        val actions = topAppBarState.actions
        val profileAvatarUiStateValue = profileAvatarUiState
        val isDropDownInfoTextVisibleValue = isDropDownInfoTextVisible

        // Every bounds report hides the info text before the bounds are forwarded, so a layout
        // change always closes it. Opening or closing the inbox dropdown sets the flag to the
        // shown value.
        GenericTopAppBar(
            navigation = navigation,
            text = text,
            actions = actions,
            profileAvatarUiState = profileAvatarUiStateValue,
            isDropDownInfoTextVisible = isDropDownInfoTextVisibleValue,
            onIntent = viewModel::onIntent,
            onShowInboxDropdownChanged = { shown -> isDropDownInfoTextVisible = shown },
            onDropDownInfoTextToggled = { toggled ->
                viewModel.handleAction(LooksDropDownAppBarViewModel.ToolbarAction.DropdownInfoTextToggled(toggled))
            },
            onBounds = { coordinates ->
                isDropDownInfoTextVisible = false
                spotlightController.onSpotlightBoundsChanged(toolbarState, coordinates)
            },
            onCategoryNotificationClicked = {
                viewModel.onIntent(TopAppBarIntent.SendEvent(CategoryNotificationClicked()))
                // Report the tap together with the tracking id of the currently selected account
                val tap = OneInboxDialogInteraction.CategoryNotificationTap(
                    viewModel.accountIdHelper.getAccountId(
                        viewModel.selectedStateRepository.selectedAccountIdFlow.value
                    )
                )
                viewModel.appBarInteractionCarrier._onOneInboxDialogInteraction.tryEmit(tap)
            }
        )
    }
}

/**
 * Takes the bounds of the title's dropdown chevron, which the category teasers spotlight targets,
 * once the app bar has a dropdown.
 */
internal fun SpotlightController.onSpotlightBoundsChanged(
    toolbarState: LooksDropDownAppBarViewModel.ToolbarState,
    coordinates: LayoutCoordinates,
) {
    // With no dropdown, the function returns before writing anything, so any previously stored
    // position stays as it was.
    if (!toolbarState.hasDropDown) return
    val bounds = coordinates.boundsInRoot()
    // The position is stored whatever spotlight is active, so the config always holds the latest
    // chevron bounds seen while a dropdown existed.
    CategoryTeasersSpotlightConfig.position = bounds
    // Only a spotlight of type CATEGORY_TEASERS is retargeted, and every other spotlight state is
    // left unchanged.
    if (_spotlightState.value.type == SpotlightType.CATEGORY_TEASERS) {
        _spotlightState.value = _spotlightState.value.copy(target = bounds)
    }
}
