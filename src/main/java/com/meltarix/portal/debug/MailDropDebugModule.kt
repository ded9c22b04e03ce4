/*
 * Drives a debug-drawer panel for the mail-drop feature: it reports eligibility for the default
 * account, mirrors the feature flag into a switch and writes switch changes back, and plays a
 * timed live-notification demo. Background work is launched in one shared scope on the IO
 * dispatcher, and every view update hops to the main dispatcher. When the drawer stops, the
 * scope's children are cancelled, but the scope itself stays usable for the next view.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig
import com.meltarix.portal.android.mail.maildrop.notification.EmailState
import com.meltarix.portal.android.mail.maildrop.notification.MailDropNotificationHandler
import com.meltarix.portal.mail.databinding.DebugModuleMailDropBinding
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MailDropDebugModule(
    private val config: MailDropFeatureConfig,
    private val context: Context,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
    @Dispatcher(uipDispatcher = UipDispatchers.Main) private val mainDispatcher: CoroutineContext,
    private val mailDropNotificationFactory: MailDropNotificationHandler.Factory,
    private val mailDropEligibilityRepo: MailDropEligibilityRepo,
    private val preferences: Preferences,
) : DebugDrawerActionAdapter() {

    /**
     * CoroutineScope adds its own Job when the context has none, so onStop can cancel that Job's
     * children without cancelling the scope itself.
     */
    private val scope = CoroutineScope(ioDispatcher)

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = DebugModuleMailDropBinding.inflate(inflater)

        binding.debugMailDropLiveNotification.text = getLiveNotificationButtonText()

        // fetch eligibility as soon as the view is created, but also
        // allow to refresh it manually
        fetchEligibility(binding)
        binding.refreshMailDropEligibilityButton.setOnClickListener {
            fetchEligibility(binding)
        }

        // Every call to onCreateActionView starts another collector on the same scope. Each
        // collector keeps the binding it was given until onStop cancels it.
        scope.launch {
            // This collection keeps running until the scope's jobs are cancelled in onStop.
            config.isEnabled().collect { isEnabled ->
                withContext(mainDispatcher) {
                    // Once the listener below is attached, an emission that changes the switch's
                    // state also fires that listener. That listener then calls config.toggle with
                    // the value that was just read.
                    binding.debugEnableMailDrop.isChecked = isEnabled
                }
            }
        }
        binding.debugEnableMailDrop.setOnCheckedChangeListener { _, isChecked ->
            scope.launch {
                config.toggle(isChecked)
            }
        }
        binding.debugMailDropLiveNotification.setOnClickListener {
            // NonCancellable detaches the demo from the scope, so cancelChildren() in onStop does
            // not stop it halfway and handler.stop() still runs.
            scope.launch(NonCancellable) {
                runMailDropNotificationDemo()
            }
        }
        return binding.root
    }

    private fun fetchEligibility(binding: DebugModuleMailDropBinding) {
        scope.launch {
            // This is null when there is no default account, and the null is passed straight to
            // isEligible.
            val accountUuid = preferences.defaultAccount?.toAccountId()?.uuid
            val isEligible = mailDropEligibilityRepo.isEligible(accountUuid)
            withContext(mainDispatcher) {
                // The boolean is formatted into the string as "true" or "false".
                binding.isMailDropEligibleText.text = context.getString(
                    R.string.is_mail_drop_eligible,
                    isEligible.toString(),
                )
                // The text is made visible only after the first result has been written.
                binding.isMailDropEligibleText.visibility = View.VISIBLE
            }
        }
    }

    private fun getLiveNotificationButtonText(): String {
        return context.getString(R.string.mail_drop_show_live_notification_legacy_button)
    }

    private suspend fun runMailDropNotificationDemo() {
        withContext(mainDispatcher) {
            Toast.makeText(context, R.string.mail_drop_live_notification_toast, Toast.LENGTH_LONG).show()
        }

        val intent = Intent(context, GeneralSettingsActivity::class.java)
        // The intent points at the general settings screen. It is handed to the factory, which
        // builds the notification handler.
        val handler = mailDropNotificationFactory.create(intent)

        handler.start()
        // Each state stays on screen for 3 seconds. With four entries, for example, the demo runs
        // 4 × 3 + 3 = 15 seconds before the handler stops.
        for (state in EmailState.entries) {
            handler.updateState(state)
            delay(3_000L) // show each state for 3 seconds
        }
        // This keeps the last state visible for another 3 seconds before the notification is
        // removed.
        delay(3_000L)
        handler.stop()
    }

    override fun onStop() {
        // cancel any jobs that were started by this debug module
        scope.coroutineContext.cancelChildren()
        super.onStop()
    }
}
