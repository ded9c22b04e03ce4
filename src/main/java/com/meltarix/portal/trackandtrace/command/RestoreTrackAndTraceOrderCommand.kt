/*
 * Restores one hidden order on the server, then records the RESTORED state in the local
 * Track&Trace database. Dependencies are injected while the command is built. doCommand turns
 * every handled outcome into exactly one OrderHideRequestEvent, which is sent through the same
 * dispatcher the hide command uses. The Boolean it returns is false only when the remote restore
 * failed or threw.
 */
package com.meltarix.portal.trackandtrace.command

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackandtrace.OrderHideRequestEvent
import com.meltarix.portal.trackandtrace.OrderHideRequestEventDispatcher
import com.meltarix.portal.trackandtrace.api.model.OrderState
import com.meltarix.portal.trackandtrace.db.TrackAndTraceDb
import com.meltarix.portal.trackandtrace.di.TrackAndTraceComponentProvider
import javax.inject.Inject
import timber.log.Timber

class RestoreTrackAndTraceOrderCommand(
        private val accountId: Long,
        private val orderId: String,
        private val conversionHelper: ConversionHelper) : Command<Boolean> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var trackAndTraceDb: TrackAndTraceDb

    @Inject
    lateinit var orderHideRequestEventDispatcher: OrderHideRequestEventDispatcher


    /**
     * Injection runs during construction, so the lateinit fields are ready before doCommand runs.
     */
    init {
        TrackAndTraceComponentProvider
                .getTrackAndTraceComponent()
                .inject(this)
    }

    @Throws(QueueException::class)
    override fun doCommand(): Boolean {

        // This is looked up before the try, so any exception from it is not caught below and no
        // event is sent.
        val accountUid = conversionHelper.getAccountUid(accountId)
        // The compiler requires every handled branch to assign this before the dispatch after the
        // try.
        var event: OrderHideRequestEvent
        var success = true

        try {
            val response = mailCommunicatorProvider
                    .getMailCommunicator(accountUid)
                    .restoreOrder(orderId)

            // A response that is not successful skips the database update and yields an event
            // carrying the server error string.
            if (!response.isSuccessful) {
                event = OrderHideRequestEvent(
                        accountId = accountId,
                        orderId = orderId,
                        error = R.string.my_orders_error_server)
                success = false
            } else {
                // The database is updated only after the server confirmed the restore. Errors here
                // are reported through an event carrying the loading-order or no-account string.
                try {
                    trackAndTraceDb.updateOrderState(
                            mailboxId = accountId,
                            orderId = orderId,
                            orderState = OrderState.RESTORED)
                    event = OrderHideRequestEvent(
                            accountId = accountId,
                            orderId = orderId,
                            orderState = OrderState.RESTORED)
                } catch (e: RequestException) {
                    NetworkCommandHelper.handleRequestException(e)
                    event = OrderHideRequestEvent(
                            accountId = accountId,
                            orderId = orderId,
                            error = R.string.my_orders_error_loading_order)
                } catch (e: AccountUnavailableException) {
                    Timber.e(e, "Account not found for uid %s", accountUid)
                    event = OrderHideRequestEvent(
                            accountId = accountId,
                            orderId = orderId,
                            error = R.string.settings_error_no_suitable_account)
                }
            }
        } catch (e: RequestException) {
            // Failures from getMailCommunicator or restoreOrder land here; the helper receives the
            // exception before the error event is built and success becomes false.
            NetworkCommandHelper.handleRequestException(e)
            event = OrderHideRequestEvent(
                    accountId = accountId,
                    orderId = orderId,
                    error = R.string.my_orders_error_loading_order)
            success = false
        } catch (e: AccountUnavailableException) {
            Timber.e(e, "Account not found for uid %s", accountUid)
            event = OrderHideRequestEvent(
                    accountId = accountId,
                    orderId = orderId,
                    error = R.string.settings_error_no_suitable_account)
            success = false
        }

        // The event is dispatched exactly once for each handled path. Other exception types
        // propagate before this line, so no event is sent for them.
        orderHideRequestEventDispatcher.dispatchEvent(event)

        return success
    }

}
