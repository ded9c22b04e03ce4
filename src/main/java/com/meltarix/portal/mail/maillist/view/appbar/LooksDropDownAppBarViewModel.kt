/*
 * ViewModel behind the mail list top app bar, whose title dropdown switches between the ONEINBOX
 * and CLASSIC inbox modes. It keeps two parallel states: the newer TopAppBarState, changed through
 * onIntent, and the deprecated ToolbarState, changed through handleAction. Both read the persisted
 * "DropdownGreenDotShown" preference to decide whether the dropdown shows an indicator; only the
 * DropDownExpanded action writes it. Selecting a new mode updates the selection, emits a one-shot
 * event, and reports the choice through appBarInteractionCarrier with the currently selected
 * account's id.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItem
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarState
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.OneInboxDropdownState
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiStateProvider
import com.meltarix.portal.repository.OneInboxDropdownStateRepository
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.tracking.AccountIdHelper
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LooksDropDownAppBarViewModel(
    private val oneInboxDropdownStateRepository: OneInboxDropdownStateRepository,
    internal val selectedStateRepository: SelectedStateRepository,
    repository: OneInboxRepository,
    internal val appBarInteractionCarrier: AppBarInteractionCarrier,
    internal val accountIdHelper: AccountIdHelper,
    provider: ProfileAvatarUiStateProvider,
) : ViewModel() {

    private val _toolbarState: MutableStateFlow<ToolbarState> = MutableStateFlow(ToolbarState())
    val toolbarState: StateFlow<ToolbarState> = _toolbarState

    /** Whether the main screen asks for the top app bar to show. */
    var shouldShowTopAppBar = true

    private val _topAppBarState = MutableStateFlow(TopAppBarState())
    val topAppBarState = _topAppBarState

    /**
     * Collection starts with the first subscriber and then lasts as long as viewModelScope; the
     * value is null until the provider emits.
     */
    val profileAvatarUiState = provider.selectedAccountProfileAvatarUiState
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The provider receives only the text part of the app bar state, so navigation or action
     * updates also pass through it as repeated text values.
     */
    val profileAvatarEvents = provider.exposeEvents(topAppBarState.map { it.text })

    /**
     * With replay 0, an event emitted while nobody collects is lost. The one-slot buffer with
     * DROP_OLDEST lets tryEmit return without suspending, and a slow collector sees only the
     * newest pending event.
     */
    private val _toolbarEvents = MutableSharedFlow<ToolbarEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val toolbarEvents: SharedFlow<ToolbarEvent> = _toolbarEvents

    /**
     * Same buffering as _toolbarEvents: at most one pending event, and events with no collector
     * are dropped.
     */
    private val _topAppBarEvent = MutableSharedFlow<TopAppBarEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val topAppBarEvent: SharedFlow<TopAppBarEvent> = _topAppBarEvent

    /**
     * Each new Any() differs from the previous one, so assigning one always makes the StateFlow
     * emit. That re-runs the combine below, which re-reads the green dot preference; nothing else
     * observes that preference.
     */
    internal val _topAppBarTitleRefresh = MutableStateFlow<Any>(Any())

    /**
     * combine emits only after every source has a value, and it recomputes whenever any one of
     * them emits.
     */
    val oneInboxState: Flow<OneInboxDropdownState> = combine(
        _topAppBarTitleRefresh,
        selectedStateRepository.selectedAccountIdFlow,
        repository.userIdOneInboxStateMapFlow,
    ) { _, userId, oneInboxStateMap ->
        val dropDownType = if (oneInboxStateMap[userId]?.isOn == true) {
            TitleDropDownItemType.ONEINBOX
        } else {
            TitleDropDownItemType.CLASSIC
        }
        // The green dot stays until the dropdown has been expanded once
        val hasGreenDot =
            !oneInboxDropdownStateRepository.preferences.getBoolean("DropdownGreenDotShown", false)

        OneInboxDropdownState(
            titleDropdownItemType = dropDownType,
            hasIndicator = hasGreenDot,
        )
    }

    /**
     * Fixed items in display order, ONEINBOX first. Both start unselected, and selection is
     * applied to copies of them.
     */
    val dropDownItems = listOf(
        TitleDropDownItem(
            title = StringValue.of(R.string.appbar_one_inbox_drop_down_category_title),
            subtitle = StringValue.of(R.string.appbar_one_inbox_drop_down_category_subtitle),
            selectedIcon = R.drawable.one_inbox_illustrations_categories_selected,
            unselectedIcon = R.drawable.one_inbox_illustrations_categories_unselected,
            type = TitleDropDownItemType.ONEINBOX,
            isSelected = false,
            isEnabled = true,
        ),
        TitleDropDownItem(
            title = StringValue.of(R.string.appbar_one_inbox_drop_down_classic_title),
            subtitle = StringValue.of(R.string.appbar_one_inbox_drop_down_classic_subtitle),
            selectedIcon = R.drawable.one_inbox_illustrations_classic_selected,
            unselectedIcon = R.drawable.one_inbox_illustrations_classic_unselected,
            type = TitleDropDownItemType.CLASSIC,
            isSelected = false,
            isEnabled = true,
        ),
    )

    /**
     * Each intent is folded into _topAppBarState. Only SelectTitleDropdownItem also emits a
     * toolbar event and tracks the choice, and SendEvent only forwards its event.
     */
    fun onIntent(intent: TopAppBarIntent) {
        when (intent) {
            is TopAppBarIntent.UpdateText -> _topAppBarState.update { it.copy(text = intent.text) }

            is TopAppBarIntent.UpdateNavigation -> _topAppBarState.update { state ->
                state.copy(
                    navigation = intent.navigation,
                )
            }

            is TopAppBarIntent.UpdateActions -> _topAppBarState.update { state ->
                state.copy(
                    actions = intent.actions,
                )
            }

            is TopAppBarIntent.SelectTitleDropdownItem -> {
                // The re-selection check reads the state before updating it. It only applies when
                // the text is Mail and some item is already selected.
                val currentText = _topAppBarState.value.text
                if (currentText is TopAppBarText.Mail) {
                    val currentSelected = currentText.titleDropdownItems.firstOrNull {
                        it.isSelected
                    }
                    // Re-selecting the current mode is only tracked
                    if (currentSelected?.type == intent.type) {
                        trackOneInboxSelection(intent.type)
                        return
                    }
                }
                // update retries its lambda if the state changed concurrently. Non-Mail text is
                // returned unchanged, but the event and tracking below still run.
                _topAppBarState.update { state ->
                    val text = state.text
                    if (text is TopAppBarText.Mail) {
                        state.copy(
                            text = text.copy(
                                titleDropdownItems = text.titleDropdownItems.map {
                                    // Every item whose type equals the intent's is marked selected
                                    // and all others are cleared; if no item matches, none stays
                                    // selected.
                                    it.copy(isSelected = it.type == intent.type)
                                }.toImmutableList(),
                            ),
                        )
                    } else {
                        state
                    }
                }
                _toolbarEvents.tryEmit(ToolbarEvent.MenuItemSelectedByUserEvent(intent.type))
                trackOneInboxSelection(intent.type)
            }

            is TopAppBarIntent.SendEvent -> _topAppBarEvent.tryEmit(intent.event)
        }
    }

    @Deprecated("Legacy toolbar API")
    fun handleAction(action: ToolbarAction) {
        // Each action runs in its own coroutine in viewModelScope, so nothing is applied once that
        // scope has been cleared.
        viewModelScope.launch {
            when (action) {
                is ToolbarAction.Init -> {
                    // Init takes the items and the first two icons from the given MailAppBar,
                    // clears the third icon, enables the dropdown, and sets the green dot from the
                    // preference.
                    val menuItems = action.toolbar.dropDownItems
                    val trailingIcon1 = action.toolbar.trailingIcon1
                    val trailingIcon2 = action.toolbar.trailingIcon2
                    val hasGreenDot =
                        !oneInboxDropdownStateRepository.preferences.getBoolean("DropdownGreenDotShown", false)

                    _toolbarState.value = _toolbarState.value.copy(
                        dropDownItems = menuItems,
                        trailingIcon1 = trailingIcon1,
                        trailingIcon2 = trailingIcon2,
                        trailingIcon3 = null,
                        hasDropDown = true,
                        hasGreenDot = hasGreenDot,
                    )
                }
                is ToolbarAction.UpdateTitle ->
                    _toolbarState.value = _toolbarState.value.copy()
                is ToolbarAction.UpdateSubTitle ->
                    _toolbarState.value = _toolbarState.value.copy(subTitle = null)
                is ToolbarAction.UpdateMenuItem -> {
                    _toolbarState.value = _toolbarState.value.copy()
                    // Items with a null type are disabled; typed items keep their enabled flag.
                    _toolbarState.value = _toolbarState.value.copy(
                        dropDownItems = _toolbarState.value.dropDownItems.map { item ->
                            if (item.type == null) item.copy(isEnabled = false) else item
                        },
                    )
                }
                is ToolbarAction.SelectMenuItem -> {
                    // Same selection rule as for SelectTitleDropdownItem, but no event is emitted
                    // and nothing is tracked.
                    _toolbarState.value = _toolbarState.value.copy(
                        dropDownItems = _toolbarState.value.dropDownItems.map { item ->
                            item.copy(isSelected = item.type == action.type)
                        },
                    )
                }
                is ToolbarAction.UpdateTrailingIcons -> {
                    _toolbarState.value = _toolbarState.value.copy(
                        trailingIcon1 = null,
                        trailingIcon2 = null,
                        trailingIcon3 = null,
                    )
                }
                is ToolbarAction.DropDownExpanded -> {
                    // edit from core-ktx applies asynchronously unless commit is requested. Later
                    // Init actions and oneInboxState recomputations then report no dot, but
                    // oneInboxState only changes after one of its sources emits again.
                    oneInboxDropdownStateRepository.preferences.edit {
                        putBoolean("DropdownGreenDotShown", true)
                    }
                    // Calling emit on a MutableStateFlow sets its value without suspending.
                    _toolbarState.emit(_toolbarState.value.copy(hasGreenDot = false))
                }
                is ToolbarAction.ToggleBadge1 -> {
                    _toolbarState.value = _toolbarState.value.copy(hasBadge1 = action.isVisible)
                }
                is ToolbarAction.DropdownInfoTextToggled -> {
                    // Reports the info text toggle for the account selected at this moment; the
                    // result of tryEmit is not checked.
                    appBarInteractionCarrier._onOneInboxDialogInteraction.tryEmit(
                        OneInboxDialogInteraction.OneInboxInfoTextToggled(
                            accountIdParam = accountIdHelper.getAccountId(selectedStateRepository.selectedAccountIdFlow.value),
                            isExpanded = action.isExpanded,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Maps the chosen mode to its tracking interaction and emits it. The account id is taken from
     * the selection at call time, not at the time the item was chosen. The when has no else
     * branch, so a new TitleDropDownItemType entry must be handled here before the code compiles.
     */
    fun trackOneInboxSelection(dropDownItemType: TitleDropDownItemType) {
        val onOneInboxDialogInteraction = when (dropDownItemType) {
            TitleDropDownItemType.ONEINBOX ->
                OneInboxDialogInteraction.InboxModeSelected.OneInboxSelected(
                    accountIdHelper.getAccountId(selectedStateRepository.selectedAccountIdFlow.value),
                )
            TitleDropDownItemType.CLASSIC ->
                OneInboxDialogInteraction.InboxModeSelected.ClassicInboxSelected(
                    accountIdHelper.getAccountId(selectedStateRepository.selectedAccountIdFlow.value),
                )
        }
        appBarInteractionCarrier._onOneInboxDialogInteraction.tryEmit(onOneInboxDialogInteraction)
    }

    @Deprecated("Legacy toolbar API")
    data class ToolbarState(
        val title: String,
        val subTitle: String?,
        val dropDownItems: List<TitleDropDownItem>,
        val trailingIcon1: Int?,
        val trailingIcon2: Int?,
        val trailingIcon3: Int?,
        val hasDropDown: Boolean,
        val hasBadge1: Boolean,
        val hasGreenDot: Boolean,
    ) {
        /**
         * Default state: empty title, no items or icons, and every flag false.
         */
        constructor() : this("", null, listOf(), null, null, null, false, false, false)
    }

    @Deprecated("Legacy toolbar API")
    sealed class ToolbarEvent {
        /**
         * Emitted only when a user selection changes the mode, not on re-selection or legacy
         * SelectMenuItem.
         */
        data class MenuItemSelectedByUserEvent(val item: TitleDropDownItemType) : ToolbarEvent()
    }

    @Deprecated("Legacy toolbar API")
    sealed class ToolbarAction {
        data class Init(val toolbar: MailAppBar) : ToolbarAction()
        /**
         * These plain classes compare by identity, so two instances are never equal to each other.
         */
        class UpdateTitle : ToolbarAction()
        class UpdateSubTitle : ToolbarAction()
        class UpdateMenuItem : ToolbarAction()
        data class SelectMenuItem(val type: TitleDropDownItemType) : ToolbarAction()
        /**
         * Any two instances compare equal, and the constant hash code stays consistent with that.
         * The string names three null icons because the handler clears all three.
         */
        class UpdateTrailingIcons : ToolbarAction() {
            override fun equals(other: Any?): Boolean = this === other || other is UpdateTrailingIcons

            override fun hashCode(): Int = 0

            override fun toString(): String = "UpdateTrailingIcons(icon1=null, icon2=null, icon3=null)"
        }
        /**
         * A single instance, so the is-check in handleAction matches by type alone.
         */
        data object DropDownExpanded : ToolbarAction()
        data class DropdownInfoTextToggled(val isExpanded: Boolean) : ToolbarAction()
        data class ToggleBadge1(val isVisible: Boolean) : ToolbarAction()
    }
}
