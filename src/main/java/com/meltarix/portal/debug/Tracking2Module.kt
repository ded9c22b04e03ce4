/*
 * Builds a debug drawer panel that lets a developer switch Tracking 2.0 on or off, edit its
 * numeric settings, store a sample screen-view event, flush stored events and share them.
 * onCreateActionView inflates the binding and wires the controls. It then loads persisted values
 * from the DataStore manager off the main thread and posts them to the views on Dispatchers.Main.
 * Text watchers write each edited field back to the same DataStore, while collectors on
 * collector.eventsPerAccount keep the per-account count label and the share button visibility
 * current. createListenerForShowingEvents reads binding, so it must run after onCreateActionView
 * has assigned it.
 */
package com.meltarix.portal.debug

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.mail.databinding.DebugModuleTracking2Binding
import com.meltarix.portal.manager.Tracking2DataStoreManager
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Module to configure and debug Tracking 2.0.
 *
 * @param collector the collector
 * @param preferences the account preferences
 * @param tracking2DataStoreManager manager to access Tracking 2.0's DataStore
 */
@StabilityInferred(parameters = 0)
class Tracking2Module(
    private val collector: Collector,
    private val preferences: Preferences,
    private val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugDrawerActionAdapter() {
    /**
     * Assigned in onCreateActionView; every other method and watcher reads it, so using them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DebugModuleTracking2Binding
    /**
     * All background work runs here, on IO by default, which is why each view update switches to
     * Dispatchers.Main explicitly.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcher)

    /**
     * Resolves the Dagger Lazy on first use, so the manager is only created once a setting is read
     * or written.
     */
    private val dataStore: Tracking2DataStoreManager by lazy {
        tracking2DataStoreManager.get()
    }

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = DebugModuleTracking2Binding.inflate(inflater).apply {
            // Tracks a sample event only when a default account exists; see onDummyEvent.
            tracking2StoreDummyEvent.setOnClickListener {
                onDummyEvent()
            }

            tracking2FlushEventStorage.setOnClickListener {
                // Launches one flush coroutine per account so they run independently; with no
                // accounts nothing is launched.
                preferences.accounts.forEach {
                    scope.launch {
                        collector.flush(it.uuid)
                    }
                }
            }

            // Fires on user taps and also when the stored value assigned below changes the switch,
            // so loading persists the flag again and refreshes which fields are enabled.
            debugTracking2EnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                onTracking2Toggled(isChecked)
            }

            // TextWatchers also fire on programmatic setText, so filling the fields from the store
            // below saves those same values back.
            debugTracking2MaxEventsToStore.addTextChangedListener(Tracking2MaxEventsCountToStoreTextWatcher())
            debugTracking2BatchSize.addTextChangedListener(Tracking2BatchSizeTextWatcher())
            debugTracking2ExpireThreshold.addTextChangedListener(Tracking2ExpireThresholdInMinutesTextWatcher())
            debugTracking2SendInterval.addTextChangedListener(Tracking2SendIntervalTextWatcher())
            debugTracking2VisitInterval.addTextChangedListener(Tracking2VisitIntervalTextWatcher())
            debugTracking2VisitInterval.addTextChangedListener(Tracking2VisitIntervalTextWatcher())

            // Takes one snapshot of each settings flow with first(), which suspends until each
            // flow emits.
            scope.launch {
                val isTracking2Enabled = dataStore.getDebugDrawerIsTracking2EnabledFlow().first()
                val maxEventsToStore = dataStore.getDebugDrawerMaxEventCountToStoreFlow().first().toString()
                val maxEventsToCount = dataStore.getDebugDrawerMaxEventCountToStoreFlow().first().toString()
                val batchSize = dataStore.getDebugDrawerBatchSizeFlow().first().toString()
                val expireThresholdInMinutes = dataStore.getDebugDrawerExpireThresholdInMinutesFlow().first().toString()
                val sendIntervalInSeconds = dataStore.getDebugDrawerSendIntervalInSecondsFlow().first().toString()
                val visitIntervalInSeconds = dataStore.getDebugDrawerVisitIntervalInSecondsFlow().first().toString()
                // Runs before the switch receives the stored value, so it uses the switch's
                // existing state; if the assignment below changes the switch, onTracking2Toggled
                // calls it again.
                setTracking2ParamsEnabled()
                // Views may only be touched on the main thread, while the reads above ran on the
                // scope's dispatcher.
                withContext(Dispatchers.Main) {
                    debugTracking2EnabledSwitch.isChecked = isTracking2Enabled
                    debugTracking2MaxEventsToStore.setText(maxEventsToStore)
                    debugTracking2MaxEventsToStore.setText(maxEventsToCount)
                    debugTracking2BatchSize.setText(batchSize)
                    debugTracking2ExpireThreshold.setText(expireThresholdInMinutes)
                    debugTracking2SendInterval.setText(sendIntervalInSeconds)
                    debugTracking2VisitInterval.setText(visitIntervalInSeconds)
                }
            }

            scope.launch {
                // collectLatest cancels the previous block when a new map arrives, so only the
                // newest counts reach the label; two accounts holding 3 and 0 events give two
                // lines, "<account>: 3" and "<account>: 0".
                collector.eventsPerAccount.collectLatest { eventsPerAccount ->
                    val stored = eventsPerAccount.map { (accountUuid, events) ->
                        val account = preferences.getAccount(accountUuid)
                        val numberOfEvents = events.size
                        "$account: $numberOfEvents"
                    }.joinToString(separator = "\n")

                    withContext(Dispatchers.Main) {
                        tracking2StoredEventsValue.text = stored
                    }
                }
            }
        }

        // The caller places this root view in the drawer.
        return binding.root
    }

    /**
     * Queues a fixed SCREEN_VIEW event with content name "debug-menu" for the default account;
     * without a default account nothing is tracked.
     */
    private fun onDummyEvent() {
        val defaultAccount = preferences.defaultAccount
        if (defaultAccount != null) {
            scope.launch {
                collector.track(
                    defaultAccount.uuid,
                    ScreenViewEvent(
                        EventData(
                            businessEventType = BusinessEventType.SCREEN_VIEW,
                            contentName = "debug-menu",
                            pageType = PageType.APPLICATION,
                            applicationArea = ApplicationArea.MAIL,
                            componentPath = null,
                            belongsToScreenView = null,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Hides the share button while no account has stored events and, on click, shares a snapshot
     * of all events through the system chooser.
     */
    fun createListenerForShowingEvents(activity: Activity) {
        with(binding) {
            // Launched on Main so the visibility assignment needs no context switch.
            scope.launch(Dispatchers.Main) {
                collector.eventsPerAccount.collectLatest { eventsPerAccount ->
                    val hasAnyEvents: Boolean =
                        eventsPerAccount.values.any { it.isNotEmpty() }

                    // any() over the lists means an empty map, or one whose lists are all empty,
                    // hides the button.
                    tracking2ShareStoredEvents.visibility =
                        if (hasAnyEvents) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }

            tracking2ShareStoredEvents.setOnClickListener {
                scope.launch {
                    // Reads one snapshot instead of collecting; null if the flow completes without
                    // emitting.
                    val eventsPerAccount = collector.eventsPerAccount.firstOrNull()

                    // Each account becomes "Events for account <uuid>:" followed by its events
                    // separated by blank lines, and blocks are separated by a "======" line; a
                    // null or empty map yields "No events".
                    val eventString = eventsPerAccount?.map {
                        "Events for account ${it.key}:\n\n ${it.value.joinToString("\n\n")}"
                    }?.takeIf { it.isNotEmpty() }?.joinToString("\n\n======\n\n")
                        ?: "No events"

                    // A plain-text ACTION_SEND carrying a subject and the event dump, wrapped in a
                    // chooser so the user picks the target app.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "Currently stored Tracking2.0 events")
                        putExtra(Intent.EXTRA_TEXT, eventString)
                    }
                    val shareIntent = Intent.createChooser(sendIntent, "Share using")
                    activity.startActivity(shareIntent)
                }
            }
        }
    }

    /**
     * Nothing to release when the drawer stops.
     */
    override fun onStop() {}

    /**
     * Persists the flag first, then re-reads the switch to enable or disable the settings
     * controls.
     */
    private fun onTracking2Toggled(enabled: Boolean) {
        scope.launch {
            tracking2DataStoreManager.get().setIsEnabledByDebugDrawer(enabled)
            setTracking2ParamsEnabled()
        }
    }

    /**
     * Enables every settings field and both action buttons only while the switch is checked,
     * reading its state on the main thread.
     */
    private suspend fun setTracking2ParamsEnabled() = withContext(Dispatchers.Main) {
        binding.apply {
            val isChecked = debugTracking2EnabledSwitch.isChecked
            debugTracking2MaxEventsToStore.isEnabled = isChecked
            debugTracking2BatchSize.isEnabled = isChecked
            debugTracking2ExpireThreshold.isEnabled = isChecked
            debugTracking2SendInterval.isEnabled = isChecked
            debugTracking2VisitInterval.isEnabled = isChecked
            tracking2StoreDummyEvent.isEnabled = isChecked
            tracking2FlushEventStorage.isEnabled = isChecked
        }
    }

    /**
     * Saves the max-events field after each edit; an empty field stores the default 1000, while
     * text that is not an Int, such as "12a" or a value beyond Int range, saves nothing and leaves
     * the stored value unchanged.
     */
    inner class Tracking2MaxEventsCountToStoreTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        {
            val input = binding.debugTracking2MaxEventsToStore.text.toString()
            // Set default value if the field is empty, which we also store
            val storeMaxSize = if (input.isEmpty()) {
                1000
            } else {
                input.toIntOrNull()
            }
            scope.launch {
                // The elvis return ends the coroutine without saving when the text was not a
                // number.
                dataStore.saveMaxEventsToStore(storeMaxSize ?: return@launch)
            }
        },
    )

    /**
     * Same rule for batch size: empty stores 100, non-numeric input is ignored.
     */
    inner class Tracking2BatchSizeTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        {
            val input = binding.debugTracking2BatchSize.text.toString()
            // Set default value if the field is empty, which we also store
            val batchSize = if (input.isEmpty()) {
                100
            } else {
                input.toIntOrNull()
            }
            scope.launch {
                dataStore.saveBatchSize(batchSize ?: return@launch)
            }
        },
    )

    /**
     * Same rule for the expire threshold in minutes, with 10080 stored when the field is empty.
     */
    inner class Tracking2ExpireThresholdInMinutesTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        {
            val input = binding.debugTracking2ExpireThreshold.text.toString()
            // Set default value if the field is empty, which we also store
            val expireThreshold = if (input.isEmpty()) {
                10080
            } else {
                input.toIntOrNull()
            }
            scope.launch {
                dataStore.saveExpireThreshold(expireThreshold ?: return@launch)
            }
        },
    )

    /**
     * Same rule for the send interval in seconds, defaulting to 300 when empty.
     */
    inner class Tracking2SendIntervalTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        {
            val input = binding.debugTracking2SendInterval.text.toString()
            // Set default value if the field is empty, which we also store
            val sendInterval = if (input.isEmpty()) {
                300
            } else {
                input.toIntOrNull()
            }
            scope.launch {
                dataStore.saveSendInterval(sendInterval ?: return@launch)
            }
        },
    )

    /**
     * Same rule for the visit interval in seconds, defaulting to 1800 when empty.
     */
    inner class Tracking2VisitIntervalTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        {
            val input = binding.debugTracking2VisitInterval.text.toString()
            // Set default value if the field is empty, which we also store
            val visitInterval = if (input.isEmpty()) {
                1800
            } else {
                input.toIntOrNull()
            }
            scope.launch {
                dataStore.saveVisitInterval(visitInterval ?: return@launch)
            }
        },
    )
}
