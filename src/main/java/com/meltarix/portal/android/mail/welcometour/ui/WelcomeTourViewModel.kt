/*
 * Drives a multi-page welcome tour. On creation it loads the last-used account and builds the
 * screen definitions, either from screen ids saved earlier or from the pages use case. It then
 * turns them into UI definitions with their strings resolved. The page index and the screen id
 * list live in the SavedStateHandle, so both survive state restoration. Clicks are debounced and
 * then dispatched by action id: activations go through the permission manager's callbacks, and a
 * success moves to the next page, or to the inbox on the last page. Navigation and errors reach
 * the UI as one-off events on commands.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.welcometour.data.definition.ScreenDefinitionRepositoryImpl
import com.meltarix.portal.android.mail.welcometour.data.definition.ScreenGmxRebrandingDefinitionRepositoryImpl
import com.meltarix.portal.android.mail.welcometour.domain.GetScreenDefinitionUseCase
import com.meltarix.portal.android.mail.welcometour.domain.GetWelcomeTourPagesUseCase
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionResult
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.domain.model.FooterComponentDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.domain.model.Visual
import com.meltarix.portal.android.mail.welcometour.permissions.PermissionResult
import com.meltarix.portal.android.mail.welcometour.permissions.PermissionsGrantedCallback
import com.meltarix.portal.android.mail.welcometour.permissions.PermissionsRejectedCallback
import com.meltarix.portal.android.mail.welcometour.permissions.WelcomeTourPermissionManager
import com.meltarix.portal.android.mail.welcometour.rebranding.WelcomeTourRebrandingFeatureProvider
import com.meltarix.portal.welcometour.activation.ActivationPortImpl
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl
import com.meltarix.portal.welcometour.premium.PremiumPortImpl
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Debounce window shared by onButtonClicked and onPageRendered.
 */
private const val CLICK_INTERVAL_MS = 500L

class WelcomeTourViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val accountManager: AccountManager,
    private val getWelcomeTourPagesUseCase: GetWelcomeTourPagesUseCase,
    private val getScreenDefinitionUseCase: GetScreenDefinitionUseCase,
    private val activationPort: ActivationPortImpl,
    private val permissionManager: WelcomeTourPermissionManager,
    private val premiumPort: PremiumPortImpl,
    internal val tracker: WelcomeTourTrackerImpl,
    private val errorTracker: WelcomeTourErrorTrackerImpl,
    private val rebrandingFeatureProvider: WelcomeTourRebrandingFeatureProvider,
    private val screenUiDefinitionMapper: ScreenUiDefinitionMapper,
    private val timeProvider: TimeProvider
) : ViewModel() {

    /**
     * Backed by the "currentIndex" key, starting at 0; onPageChanged is the only place in this
     * class that writes that key.
     */
    internal val currentIndex: StateFlow<Int> = savedStateHandle.getStateFlow("currentIndex", 0)

    /**
     * Empty until the init coroutine finishes; currentScreenId and performAction index into this
     * list with currentIndex.
     */
    private val screens = MutableStateFlow<List<ScreenDefinition>>(emptyList())
    /**
     * Assigned inside the init coroutine, so reading it before that coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var accountId: AccountId

    /**
     * Holds the same screens in the same order as screens, with strings and resources already
     * resolved for display.
     */
    val uiScreens = MutableStateFlow<List<ScreenUiDefinition>>(emptyList())

    /**
     * Saved flag that defaults to true; when it is false the tip stays hidden without asking
     * premiumPort.
     */
    private val iapAvailableByUser =
        savedStateHandle.getMutableStateFlow("iapTipComponentVisibilityByUser", true)

    /**
     * Each true emission runs the suspend premium check; because sharing is eager the check starts
     * at construction, and the value stays false until it completes.
     */
    val isIapTipVisible: StateFlow<Boolean> = iapAvailableByUser.map {
        if (it) iapTipComponentVisibilityLoad() else false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * elapsedRealtime of the last accepted click or page render; it starts at 0, so the first
     * click is normally accepted.
     */
    private var lastClickTimeMs: Long = 0L

    /**
     * Starts true, so the UI shows loading until the init coroutine has built uiScreens; it is
     * also set around each activation call.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * A MutableSharedFlow with no replay or buffer, so a command emitted while nobody is
     * collecting is dropped.
     */
    val commands = MutableSharedFlow<WelcomeTourCommands>()

    init {
        viewModelScope.launch {
            isLoading.value = true
            // Only the first value is read, so later changes to the rebranding flag do not rebuild
            // the tour.
            val isRebranding = rebrandingFeatureProvider.isEnabled().first()
            // The cast throws if the last-used account is not an Account2, which aborts the rest
            // of the initialisation.
            val account = accountManager.getLastUsedAccount() as Account2
            accountId = account.accountId
            // Ids saved by an earlier instance are mapped back to definitions through the local
            // repositories, without calling the use case; otherwise loadScreens fetches the pages
            // and saves their ids.
            val screens = savedStateHandle.get<ArrayList<ScreenId>>("screenIdList")?.map { screenId ->
                if (isRebranding) {
                    ScreenGmxRebrandingDefinitionRepositoryImpl()
                } else {
                    ScreenDefinitionRepositoryImpl()
                }.definition(screenId)
            } ?: loadScreens(account = account, isRebranding = isRebranding)
            // Qualified with the class name because the local screens above shadows the property.
            this@WelcomeTourViewModel.screens.value = screens

            // Clamps a restored index to the loaded list; for example, a saved index 5 with 3
            // screens becomes 2, while an index that is already valid is left alone.
            onPageChanged(currentIndex.value)

            uiScreens.value = screens.map { screenDefinition ->
                val visual = screenDefinition.visual
                val body = screenDefinition.body
                val title = screenDefinition.title
                // Only a TipFooter supplies tip data; any other footer leaves tip, tipBody and
                // tipButton null.
                val footer = screenDefinition.footerComponentDefinition as? FooterComponentDefinition.TipFooter
                val tip = footer?.title
                val tipBody = footer?.body
                val tipButton = footer?.button
                val screenId = screenDefinition.screenId
                // the tip button comes first, followed by the screen buttons
                val buttons = buildList {
                    tipButton?.let { add(it) }
                    screenDefinition.buttons.forEach { add(it) }
                }.associateTo(LinkedHashMap()) { button ->
                    button.buttonId to ButtonUiDefinition(
                        label = screenUiDefinitionMapper.getString(button.label),
                        actionId = button.actionId,
                    )
                }
                if (isRebranding) {
                    // This branch expects a StaticImage visual and throws on any other; body stays
                    // nullable here, whereas the Default branch turns a missing body into an empty
                    // string.
                    ScreenUiDefinition.GmxRebranding(
                        screenId = screenId,
                        title = screenUiDefinitionMapper.getString(title),
                        body = body?.let { screenUiDefinitionMapper.getString(it) },
                        image = (visual as Visual.StaticImage).drawableResId,
                        tipTitle = tip?.let {
                            // A blank resolved tip title becomes null, the same as having no tip.
                            screenUiDefinitionMapper.getString(it)
                        }?.takeIf { it.isNotBlank() },
                        tipBody = tipBody?.let { screenUiDefinitionMapper.getString(it) },
                        buttons = buttons,
                    )
                } else {
                    // This branch expects an Animation visual and throws on any other; legalText
                    // is never set here.
                    ScreenUiDefinition.Default(
                        screenId = screenId,
                        title = screenUiDefinitionMapper.getString(title),
                        body = body?.let { screenUiDefinitionMapper.getString(it) }.orEmpty(),
                        animation = (visual as Visual.Animation).rawResId,
                        legalText = null,
                        tipTitle = tip?.let {
                            screenUiDefinitionMapper.getString(it)
                        }?.takeIf { it.isNotBlank() },
                        tipBody = tipBody?.let { screenUiDefinitionMapper.getString(it) },
                        buttons = buttons,
                    )
                }
            }
            // Reached only if every step above succeeded; an exception leaves isLoading true.
            isLoading.value = false
        }
    }

    /**
     * Saving the ids under "screenIdList" lets a restored ViewModel rebuild the same pages without
     * running the use case again.
     */
    private suspend fun loadScreens(account: Account2, isRebranding: Boolean): List<ScreenDefinition> {
        val definitions = getWelcomeTourPagesUseCase.invoke(account, isRebranding)
        savedStateHandle["screenIdList"] = definitions.map { it.screenId }
        return definitions
    }

    /**
     * Returns null and reports a handled crash when the index has no screen; for example, before
     * loading finishes the message reads "index 0 out of 0".
     */
    internal fun currentScreenId(): ScreenId? {
        val screenId = screens.value.getOrNull(currentIndex.value)?.screenId

        if (screenId == null) {
            val message =
                "welcometour: error, no screenId available for index ${currentIndex.value} out of ${screens.value.size}"
            errorTracker.submitHandledCrash(
                message,
                IllegalStateException(message),
            )
        }

        return screenId
    }

    /**
     * An error is reported and turned into ActivationError, and the tour stays on the current
     * page. A success advances instead: with 4 screens, index 3 goes to the inbox and index 1 goes
     * to the next step.
     */
    private suspend fun handleResultActivation(result: ActionResult, processedActionId: ActionId) {
        when (result) {
            is ActionResult.Error -> {
                errorTracker.submitHandledCrash(
                    "welcometour: error while executing action $processedActionId",
                    result.error,
                )
                commands.emit(WelcomeTourCommands.ActivationError)
            }
            is ActionResult.Success -> {
                val defaultActionId =
                    if (currentIndex.value == screens.value.lastIndex) ActionId.GO_TO_INBOX else ActionId.NEXT_STEP
                performAction(defaultActionId)
            }
        }
    }

    /**
     * A click within CLICK_INTERVAL_MS of the previous one is ignored.
     */
    fun onButtonClicked(actionId: ActionId) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot defeat the debounce.
        val now = SystemClock.elapsedRealtime()
        // For example, with the last click at 1000 and now at 1400, the 400 ms gap is under 500,
        // so the click is ignored; ignored clicks do not move the window.
        if (now - lastClickTimeMs < CLICK_INTERVAL_MS) return
        lastClickTimeMs = now
        performAction(actionId)
    }

    /**
     * Every action runs in its own coroutine on viewModelScope, so this method returns before the
     * action completes.
     */
    private fun performAction(defaultActionId: ActionId) {
                viewModelScope.launch {
                    when (defaultActionId) {
                        ActionId.CONTACTS_SYNC_ACTIVATION, ActionId.CALENDAR_SYNC_ACTIVATION, ActionId.NEWS_PUSH_ACTIVATION,
                        ActionId.AUTO_BACKUP_ACTIVATION, ActionId.NOTIFICATION_PERMISSION_ACTIVATION -> {
                            // Uses the current screen's permission spec, and throws if screens is
                            // empty or the index is out of range.
                            val nextButton = screens.value[currentIndex.value]
                            val permissions = nextButton.permissionSpec.permissions
                            // Both callbacks are replaced on every activation click, so only the
                            // latest action's outcome is handled.
                            permissionManager.permissionsGrantedCallback = PermissionsGrantedCallback(manager = permissionManager, onGranted = {
                                viewModelScope.launch {
                                    // The permission-dialog result is tracked only when the screen
                                    // actually lists permissions.
                                    if (permissions.isNotEmpty()) {
                                        currentScreenId()?.let {
                                            tracker.trackPermissionDialogAction(
                                                id = it,
                                                result = PermissionResult.ALLOWED,
                                            )
                                        }
                                    }
                                    // Keeps the loading indicator up while the activation port
                                    // runs.
                                    isLoading.value = true
                                    val r = activationPort.execute(defaultActionId)
                                    isLoading.value = false
                                    handleResultActivation(r, defaultActionId)
                                }
                            })
                            permissionManager.permissionsRejectedCallback = PermissionsRejectedCallback(manager = permissionManager, onRejected = { result ->
                                viewModelScope.launch {
                                    currentScreenId()?.let { screenId ->
                                        tracker.trackPermissionDialogAction(
                                            id = screenId,
                                            result = result,
                                        )
                                    }
                                    commands.emit(WelcomeTourCommands.PermissionRejected)
                                    // On a screen with a SKIP button the user stays on the page
                                    // after rejecting, so they can choose again; otherwise the
                                    // tour advances as if the activation had succeeded.
                                    if (screens.value[currentIndex.value].buttons.any { it.buttonId == ButtonId.SKIP }) {
                                        // don't proceed with default action on cancellation
                                        return@launch
                                    }
                                    handleResultActivation(
                                        ActionResult.Success,
                                        defaultActionId,
                                    ) // fallback: navigate to next step
                                }
                            })
                            // When the permissions are already granted, no dialog is shown and no
                            // impression is tracked; the grant callback runs the activation
                            // directly.
                            if (permissionManager.verifyPermissions(permissions)) {
                                // emulate permission grant if all permissions already granted
                                permissionManager.permissionsGrantedCallback?.invoke()
                            } else {
                                currentScreenId()?.let { screenId ->
                                    tracker.trackPermissionDialogImpression(screenId)
                                }
                                // The dialog's outcome comes back later through the callbacks set
                                // above.
                                permissionManager.permissionLauncher.launch(permissions.toTypedArray())
                            }
                        }
                        // The index is clamped by onPageChanged, so on the last page this leaves
                        // the page unchanged.
                        ActionId.NEXT_STEP -> onPageChanged(currentIndex.value + 1)
                        ActionId.ACQUIRE_PREMIUM -> {
                            // fold is inline, which lets the suspending emit run inside its
                            // lambdas; a success opens the IAP landing page and a failure is
                            // reported and emitted as IapError.
                            premiumPort.createIapRequestData().fold(
                                onSuccess = { iapRequestData ->
                                    commands.emit(WelcomeTourCommands.OpenIapLandingPage(iapRequestData))
                                },
                                onFailure = { throwable ->
                                    errorTracker.submitHandledCrash(
                                        "welcometour: error while creating IAP request data",
                                        throwable,
                                    )
                                    commands.emit(WelcomeTourCommands.IapError)
                                },
                            )
                        }
                        ActionId.GO_TO_INBOX -> {
                            // The collector of commands carries out the navigation.
                            commands.emit(WelcomeTourCommands.NavigateToHostActivity)
                        }
                        else -> Unit
                    }
                }
    }

    /**
     * A page that has just been shown counts as a click, so a tap within CLICK_INTERVAL_MS of it
     * is ignored like a double tap.
     */
    fun onPageRendered() {
        // A click within 500 ms of this render is then dropped by onButtonClicked.
        lastClickTimeMs = SystemClock.elapsedRealtime()
    }

    /**
     * When there is no current screen, nothing is tracked, and currentScreenId reports a handled
     * crash instead.
     */
    fun trackCurrentScreenShown() {
        currentScreenId()?.let { tracker.trackScreenShown(it) }
    }

    /**
     * Moves to the given page index, clamped to the loaded screens. Does nothing while no screens are loaded.
     */
    internal fun onPageChanged(newIndex: Int) {
        val size = screens.value.size
        if (size > 0) {
            // clamp index
            val safeIndex = newIndex.coerceIn(0, size - 1)

            // For example, with 3 screens, 7 clamps to 2 and -1 clamps to 0; a result equal to the
            // current index writes nothing.
            if (safeIndex == currentIndex.value) return

            // currentIndex comes from getStateFlow on this key, so this write updates it too.
            savedStateHandle["currentIndex"] = safeIndex
        }
    }

    /**
     * Any exception from the premium check is reported and treated as hiding the tip.
     */
    private suspend fun iapTipComponentVisibilityLoad(): Boolean {
        return try {
            val isPremiumTipShouldBeShown = premiumPort.isPremiumTipShouldBeShown()

            isPremiumTipShouldBeShown
        } catch (ex: Exception) {
            errorTracker.submitHandledCrash("welcometour: error while loading IAP tip component visibility", ex)
            false
        }
    }
}
