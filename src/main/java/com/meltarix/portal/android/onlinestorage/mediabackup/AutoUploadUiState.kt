/*
 * Keeps the autoupload status shown in the UI current. Account switches, changes to the autobackup
 * account preference and changes to the paused-until preference all call update, which only pushes
 * into a trigger relay. A throttled subscriber on the io scheduler then recomputes a State and a
 * ToggleState and stores them in behavior relays that callers read or observe. Each relay is
 * created with a default, so reads always find a value, starting at COMPLETED and Disabled before
 * the first computation.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.annotation.SuppressLint
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.jakewharton.rxrelay2.BehaviorRelay
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

@StabilityInferred(parameters = 0)
class AutoUploadUiState(
    autoUploadStore: AutoUploadStore,
    private val autoUploadManager: AutoUploadManager,
    private val transferQueueHelper: TransferQueueHelper,
    private val accountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents
) {

    /**
     * The listener is kept in a field because SharedPreferences holds registered listeners only
     * weakly, so a lambda passed inline could be collected and stop firing.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "autoupload_paused_until") {
                update()
            }
        }

    private val enabledStateRelay: BehaviorRelay<ToggleState> = BehaviorRelay.createDefault(
        ToggleState.Disabled
    )
    private val stateRelay: BehaviorRelay<State> = BehaviorRelay.createDefault(State.COMPLETED)
    private val updateStateRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    /**
     * The init block runs after the property initializers above, so the relays exist if a source
     * emits during subscription. Triggers sent before observeStateUpdates subscribes are not lost:
     * the BehaviorRelay replays its latest value, and its initial true causes a first computation.
     */
    init {
        observeAccountChanges()
        observeAutobackupBeingToggled()
        observeAutobackupBeingPaused(autoUploadStore)
        observeStateUpdates()
    }

    @SuppressLint("CheckResult")
    private fun observeAutobackupBeingToggled() {
        accountManager.autobackupAccountPreference.subscribe(
            {
                update()
            },
            {
                Timber.e(it, "Error while account changes")
            }
        )
    }

    private fun observeAutobackupBeingPaused(autoUploadStore: AutoUploadStore) {
        autoUploadStore.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    @SuppressLint("CheckResult")
    private fun observeStateUpdates() {
        // throttleLatest passes the first trigger at once, then at most one per 100 ms window. It
        // delivers the last trigger at the window's end, so the final change is never dropped.
        updateStateRelay
            .throttleLatest(100, TimeUnit.MILLISECONDS, true) // avoids small spikes
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    stateRelay.accept(decideState())
                    enabledStateRelay.accept(
                        ToggleState.create(
                            autoUploadManager,
                            accountManager
                        )
                    )
                },
                {
                    Timber.e(it)
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun observeAccountChanges() {
        containerEvents.accountChangesObservable().subscribe(
            {
                update()
            },
            {
                Timber.e(it, "Error while account changes")
            }
        )
    }

    val state: State
        get() = stateRelay.value!!

    fun observable(): Observable<State> {
        return stateRelay
    }

    fun enabledStateObservable(): BehaviorRelay<ToggleState> {
        return enabledStateRelay
    }

    fun update() {
        updateStateRelay.accept(true)
    }

    /**
     * The checks run in priority order. A disabled feature or another account's backup hides
     * everything else, a pause outranks running uploads, and permanent failures outrank COMPLETED
     * and PENDING. PENDING remains when work is unfinished, none is processing and none has failed
     * permanently.
     */
    private fun decideState(): State {
        return if (disabled()) {
            State.DISABLED
        } else if (!autobackupEnabledForCurrentAccount()) {
            State.ENABLED_FOR_ANOTHER_ACCOUNT
        } else if (paused()) {
            State.PAUSED
        } else if (running()) {
            State.UPLOADING
        } else if (failed()) {
            State.FAILED
        } else if (completed()) {
            State.COMPLETED
        } else {
            State.PENDING
        }
    }

    private fun disabled(): Boolean {
        return !autoUploadManager.isAutoUploadEnabled()
    }

    private fun paused(): Boolean {
        return !autoUploadManager.isAutoUploadResumed()
    }

    private fun running(): Boolean {
        return transferQueueHelper.numberOfProcessingAutoUploadItems > 0
    }

    private fun completed(): Boolean {
        return transferQueueHelper.getNumberOfNonFinishedUploadItems(true) == 0
    }

    private fun failed(): Boolean {
        return transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(true) > 0
    }

    private fun autobackupEnabledForCurrentAccount(): Boolean {
        return accountManager.selectedAccountId == accountManager.autobackupAccountId
    }

    val enabledState: ToggleState
        get() = enabledStateRelay.value!!

    enum class State {
        DISABLED, ENABLED_FOR_ANOTHER_ACCOUNT, PENDING, UPLOADING, COMPLETED, FAILED, PAUSED
    }
}
