package com.meltarix.portal.android.mail.ana.channel

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.action.FallbackAction
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler

import timber.log.Timber

/**
 * Executes an [Action] from ANA
 */
object AnaDispatcher {

    /**
     * Receives the action an the context triggering it
     * @param [resolution] see [Resolution] / [Action]
     * @param [launchers] for target activities providing a result contract; otherwise an empty list
     * @return [true] if the dispatching was successful; otherwise false.
     */
    fun dispatch(resolution: Resolution, context: Context, launchers: List<ActivityResultLauncher<Intent>>): Boolean {
        when (resolution) {
            is Action -> {
                val navigator = resolution.navigator
                val targetActivity = navigator.targetActivity
                val appRoute = resolution.appRoute

                // When already inside the target, the route goes to the running activity instead
                // of starting a new one, and the result reflects consume().
                if (targetActivity.isSameAs(context)) {
                    return if (context is AnaDestination) {
                        context.consume(appRoute)
                    } else {
                        Timber.e("Target is the current Activity but it does not implement AnaDestination")
                        false
                    }
                }
                val intent = targetActivity.asIntent(context)
                // Copied into a HashMap so the extra uses the Serializable overload of putExtra.
                intent.putExtra("com.meltarix.portal.ana.EXTRAS", HashMap(navigator.params))
                intent.putExtra("com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH", appRoute)
                // 1. Look for a launcher for the target Activity.
                val launcher = launchers.find { launcher ->
                    val contract = launcher.contract as? InAppPurchaseActivityResultContract
                    // A null target only matches when no contract is present, and then neither
                    // branch below returns true.
                    val activity = contract?.targetActivity
                    when (targetActivity) {
                        is TargetActivity.Class -> {
                            activity == targetActivity.clazz
                        }
                        is TargetActivity.ActivityName -> {
                            // Exact-case name comparison here, unlike isSameAs.
                            activity?.name.equals(targetActivity.activityName, ignoreCase = false)
                        }
                    }
                }
                // 2. If a launcher is found, use it. Otherwise, fall back to context.startActivity().
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                // True only means the launch was issued, not that the target handled the route.
                return true
            }
            is Fallback<*> -> {
                // The cast is unchecked because F is erased. It holds because action and handler
                // come from the same Fallback<F>.
                @Suppress("UNCHECKED_CAST")
                val handler = resolution.handler as FallbackActionHandler<FallbackAction>
                return handler.handle(resolution.action, context)
            }
            is Ignore -> {
                // Ignore never triggers navigation, and its reason is not logged here.
                return false
            }
            else -> {
                // Unexpected Resolution class
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
