/*
 * Holds the notification preferences state and performs the screen's side effects. On creation it
 * seeds the list with the Shares item and logs a screen view. When the selected account has photo
 * reminders opt-in enabled, it also appends a subheading and both reminder items, then keeps
 * EmailReminders in sync with the observed permission. State lives in a StateFlow, and errors go
 * through a channel as snackbar events. toggleEmailReminders and the permission collector both
 * apply changes through updateItem, which replaces an item by its type.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository
import com.meltarix.portal.android.permissioncenter.repository.model.PortalPermission
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The internal dependencies are read directly by the screen composable in its Shares and
 * EmailReminders handlers.
 */
class NotificationPreferencesViewModel(
    internal val appContext: Context,
    internal val hostApi: HostApi,
    private val photoRemindersRepository: PhotoRemindersRepository,
    internal val analyticsHelper: NotificationPreferencesAnalyticsHelper,
    internal val cloudPush: CloudPush,
    private val portalPermissionRepository: PortalPermissionRepository,
    internal val mainDispatcher: CoroutineContext
) : ViewModel() {

    private val _state = MutableStateFlow(
        NotificationPreferencesScreen.State(persistentListOf())
    )
    internal val state = _state.asStateFlow()

    private val _events = Channel<NotificationPreferencesScreen.Event>()
    /**
     * receiveAsFlow hands each event to a single collector once; events are not replayed to later
     * collectors.
     */
    internal val events = _events.receiveAsFlow()

    init {
        // Starts with only Shares, read from the stored pushEnabled flag. The reminder items are
        // appended only after the asynchronous opt-in check.
        _state.update {
            NotificationPreferencesScreen.State(
                persistentListOf(
                    NotificationPreferencesScreen.Item.Shares(isEnabled = cloudPush.appSettingsPreferences.pushEnabled),

                    )
            )
        }

        val accountUuid = hostApi.currentSelectedAccount?.uuid
        if (accountUuid != null) {
            // collect below keeps this coroutine running while the permission flow emits, until
            // viewModelScope is cancelled.
            viewModelScope.launch(mainDispatcher) {
                if (photoRemindersRepository.isOptInEnabled(accountUuid)) {

                    _state.update {
                        NotificationPreferencesScreen.State(
                            it.items.toPersistentList().mutate { items ->
                                items.add(NotificationPreferencesScreen.Item.SubHeading)
                                // Both reminders start disabled. EmailReminders takes its real
                                // value from the permission emissions, while PushReminders stays
                                // false.
                                items.add(NotificationPreferencesScreen.Item.EmailReminders(isEnabled = false))
                                items.add(NotificationPreferencesScreen.Item.PushReminders(isEnabled = false))
                            }
                        )
                    }

                    portalPermissionRepository
                        .observePermission(accountUuid)
                        .collect {
                            // Each emitted value replaces EmailReminders, so a permission change
                            // made elsewhere also moves the switch.
                            updateItem(
                                NotificationPreferencesScreen.Item.EmailReminders(
                                    isEnabled = it
                                )
                            )
                        }
                }
            }
        }

        // Nothing is added to the builder, so the event carries an empty extras list.
        val extraBuilder = AnalyticsExtraBuilder()
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "cloud-notification-settings",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                extraBuilder.extras.toList()
            )
        )
    }

    /**
     * touchPointVisualization receives the brand's consent id from the screen.
     */
    fun toggleEmailReminders(
        accountUuid: String,
        newValue: Boolean,
        touchPointVisualization: String
    ) {
        viewModelScope.launch(mainDispatcher) {
            val result = portalPermissionRepository.setPermission(
                accountUuid,
                PortalPermission.PHOTO_REMINDER_MAIL,
                newValue,
                touchPointVisualization
            )

            // The switch moves only on success. On failure it keeps its old value, so the UI still
            // shows the last confirmed setting.
            if (result.isSuccess) {
                updateItem(
                    NotificationPreferencesScreen.Item.EmailReminders(
                        isEnabled = newValue
                    )
                )
            }

            // Any failure queues the same generic error text, whatever the exception was.
            result.exceptionOrNull()?.let {
                // Channel() is rendezvous, so send suspends until a collector receives the
                // event.
                _events.send(
                    NotificationPreferencesScreen.Event.ShowSnackbar(
                        StringValue.Resource(
                            R.string.cloud_notification_preferences_generic_error
                        )
                    )
                )
            }
        }
    }

    // Replaces the first item of the same type as the given one
    internal fun updateItem(item: NotificationPreferencesScreen.Item.SwitchableItem) {
        // For example, with items [Shares(true), SubHeading, EmailReminders(false),
        // PushReminders(false)], updateItem(EmailReminders(true)) finds index 2 and replaces it.
        // Before the reminder items exist, index is -1 and the item list stays as it was.
        _state.update { currentState ->
            NotificationPreferencesScreen.State(
                currentState.items.toPersistentList().mutate { items ->
                    val index = items.indexOfFirst { currentItem -> currentItem::class == item::class }
                    if (index != -1) {
                        items[index] = item
                    }
                }
            )

        }
    }
}
