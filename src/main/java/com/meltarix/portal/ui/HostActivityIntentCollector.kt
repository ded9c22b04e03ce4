/*
 * Turns each IntentResolution emitted by the view model into an action on HostActivity. App routes
 * are consumed, non-ANA intents go to handleNonAnaIntent, ANA actions go to the activity's
 * anaDispatcher, and already-handled ones are ignored. A developer-login resolution throws, which
 * propagates out of the collecting coroutine. Equality and hashing come from a function reference
 * bound to the activity's handleIntentResult, so collectors built for the same activity compare
 * equal.
 */
package com.meltarix.portal.ui

import com.meltarix.portal.ui.hostactivity.IntentResolution

import kotlin.Function
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class HostActivityIntentCollector(
    private val activity: HostActivity,
) : FlowCollector<IntentResolution>, FunctionAdapter {

    override suspend fun emit(value: IntentResolution) {
        when (value) {
            is IntentResolution.AppRoute -> activity.consume(value.appRoute)
            is IntentResolution.NonAnaNavigation -> activity.handleNonAnaIntent(value.sourceIntent)
            is IntentResolution.DeveloperLogin -> {
                // Developer login isn't supported here.
                throw NullPointerException()
            }
            is IntentResolution.AnaAction -> {
                val handled = activity.anaDispatcher.dispatch(
                    value.resolution,
                    activity,
                    emptyList(),
                )
                // Mark the source intent as processed once the action was dispatched.
                if (handled) {
                    value.sourceIntent.putExtra("processed", true)
                } else {
                    // An action the dispatcher did not handle falls back to the non-ANA path.
                    activity.handleNonAnaIntent(value.sourceIntent)
                }
            }
            is IntentResolution.AlreadyHandled -> Unit
        }
    }

    override fun getFunctionDelegate(): Function<*> = AdaptedFunctionReference(
        2,
        activity,
        HostActivity::class.java,
        "handleIntentResult",
        "handleIntentResult(Lcom/meltarix/portal/ui/hostactivity/IntentResolution;)V",
        4,
    )

    override fun equals(other: Any?): Boolean {
        // Any FlowCollector that is also a FunctionAdapter with an equal delegate compares equal,
        // whatever its class.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
