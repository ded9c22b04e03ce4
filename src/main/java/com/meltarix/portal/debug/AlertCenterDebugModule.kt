/*
 * A debug drawer panel that lets a developer read and change the alert center state of the default
 * account. onCreateActionView inflates the view, attaches one click listener per button through
 * extension functions on the binding, and ties a switch to a repository flag. Each button handler
 * reads the default account when clicked, does nothing if there is none, and launches repository
 * calls on one shared scope. Results are only written to the Timber log and are never shown in the
 * UI. onStop cancels the work that is still running.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.mail.databinding.DebugModuleAlertCenterBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AlertCenterDebugModule(
    private val preferences: Preferences,
    internal val alertCenterRepository: AlertCenterRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugDrawerActionAdapter() {
    private var binding: DebugModuleAlertCenterBinding? = null
    /**
     * The SupervisorJob keeps one failing child from cancelling the scope, so an exception in one
     * click's coroutine leaves later clicks able to launch. The same job stays active after
     * onStop, because only its children are cancelled there.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = DebugModuleAlertCenterBinding.inflate(inflater)

        binding.onAlertCenterGetMetaInfoClick()
        binding.onAlertCenterGetAlertItemsClick()

        binding.onAlertCenterUpdateFirstUnarchivedItemClick()
        binding.onAlertCenterArchiveButtonClick()

        binding.onAlertCenterMakeAllUnreadButtonClick()

        // This listener is attached before the seeding coroutine below sets isChecked. If the
        // stored value differs from the switch's current state, that programmatic change fires the
        // listener, which writes the value it just read back to the repository.
        binding.debugEnableAlertcenter.setOnCheckedChangeListener { _, isChecked ->
            scope.launch {
                alertCenterRepository.setDebugDrawerAlertCenterFeatureEnabled(isChecked)
            }
        }

        scope.launch {
            // first() takes a single value and then stops collecting. Later changes to the flag
            // made elsewhere do not move the switch while this view is shown.
            val isEnabled = alertCenterRepository.getDebugDrawerAlertCenterFeatureEnabledFlow().first()

            // The scope runs on the injected dispatcher, IO by default, so the view is touched
            // only after switching to Main.
            withContext(Dispatchers.Main) {
                binding.debugEnableAlertcenter.isChecked = isEnabled
            }
        }

        this.binding = binding
        return binding.root
    }

    /**
     * Every fetched item is set to "unread" whatever its current state, archived items included.
     * The requests run one after another in the same coroutine, each awaited before the next. For
     * example, three items send three requests and write three log lines.
     */
    private fun DebugModuleAlertCenterBinding.onAlertCenterMakeAllUnreadButtonClick() {
        alertCenterMakeAllUnread.setOnClickListener {
            val defaultAccount = preferences.defaultAccount
            if (defaultAccount != null) {
                scope.launch {
                    // getOrNull turns a failed fetch into null, so a failure and an empty list
                    // both reach the "content is empty or null" log.
                    val alertItems = alertCenterRepository.getAlertItems(defaultAccount.toAccountId()).getOrNull()
                    if (!alertItems.isNullOrEmpty()) {
                        alertItems.forEach {
                            val response =
                                alertCenterRepository.updateAlertItems(
                                defaultAccount.toAccountId(),
                                UpdateAlertStateRequest(it.name, it.target, "unread"),
                            )
                            Timber.d("Alert Center Meta info response: $response")
                        }
                    } else {
                        Timber.d("Alert Center Meta info response: content is empty or null: make all unread")
                    }
                }
            }
        }
    }

    private fun DebugModuleAlertCenterBinding.onAlertCenterGetMetaInfoClick() {
        alertCenterGetMetaInfo.setOnClickListener {
            val defaultAccount = preferences.defaultAccount
            if (defaultAccount != null) {
                scope.launch {
                    val response = alertCenterRepository.getMetaInfo(defaultAccount.toAccountId())
                    // The body is appended only when the response exists and is successful. A null
                    // response is logged as "null" followed by an empty suffix.
                    Timber.d("Alert Center Meta info response: $response ${if (response?.isSuccessful == true) response.body()?.toString() else ""}")
                }
            }
        }
    }

    private fun DebugModuleAlertCenterBinding.onAlertCenterGetAlertItemsClick() {
        alertCenterGetAlertItems.setOnClickListener {
            val defaultAccount = preferences.defaultAccount
            if (defaultAccount != null) {
                scope.launch {
                    val response = alertCenterRepository.getAlertItems(defaultAccount.toAccountId())
                    // The whole result is logged first, then its list again if the fetch
                    // succeeded. A failure appends an empty string.
                    Timber.d("Alert Center Meta info response: $response ${response.getOrNull()?.toString() ?: ""}")
                }
            }
        }
    }

    private fun DebugModuleAlertCenterBinding.onAlertCenterUpdateFirstUnarchivedItemClick() {
        alertCenterUpdateAlertItems.setOnClickListener {
            val defaultAccount = preferences.defaultAccount
            if (defaultAccount != null) {
                scope.launch {
                    val alertItems = alertCenterRepository.getAlertItems(defaultAccount.toAccountId()).getOrNull()
                    // first below uses the same predicate that any has just confirmed, so it
                    // cannot throw. For example, with states [archived, unread, read] the second
                    // item is chosen and sent as "read". Any state other than "read", such as
                    // "unread", becomes "read".
                    if (alertItems?.any { it.state != "archived" } == true) {
                        val it = alertItems.first { it.state != "archived" }

                        // Toggles the first non-archived item between read and unread
                        val response =
                            alertCenterRepository.updateAlertItems(
                                defaultAccount.toAccountId(),
                                UpdateAlertStateRequest(
                                    it.name,
                                    it.target,
                                    when (it.state) {
                                        "read" -> "unread"
                                        else -> "read"
                                    },
                                ),
                            )
                        Timber.d("Alert Center Meta info response: $response")
                    } else {
                        Timber.d("Alert Center Meta info response: content is empty or null: update first item")
                    }
                }
            }
        }
    }

    private fun DebugModuleAlertCenterBinding.onAlertCenterArchiveButtonClick() {
        alertCenterArchiveAlertItems.setOnClickListener {
            val defaultAccount = preferences.defaultAccount
            if (defaultAccount != null) {
                scope.launch {
                    val alertItems = alertCenterRepository.getAlertItems(defaultAccount.toAccountId()).getOrNull()
                    if (!alertItems.isNullOrEmpty()) {
                        // The first item in the list is archived whatever its state, including one
                        // that is already archived.
                        val it = alertItems.first()

                        val response =
                            alertCenterRepository.updateAlertItems(
                                defaultAccount.toAccountId(),
                                UpdateAlertStateRequest(
                                    it.name,
                                    it.target,
                                    "archived",
                                ),
                            )
                        Timber.d("Alert Center Meta info response: $response")
                    } else {
                        Timber.d("Alert Center Meta info response: content is empty or null: archive first item")
                    }
                }
            }
        }
    }

    override fun onStop() {
        // Only the running requests are cancelled, so the buttons still work after a restart.
        scope.coroutineContext.cancelChildren()
    }
}
