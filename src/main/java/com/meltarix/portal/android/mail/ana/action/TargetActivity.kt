package com.meltarix.portal.android.mail.ana.action

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Abstraction for Activity location
 */
sealed interface TargetActivity {

    /**
     * Returns [true] if the provided [context]'s class represents this activity
     */
    fun isSameAs(context: Context): Boolean

    /**
     * Targets an Activity by its class
     * @param [clazz] the Activity's class
     */
    @JvmInline
    value class Class(val clazz: java.lang.Class<*>) : TargetActivity {
        /**
         * Explicit intent for the class. Extras are added by the caller.
         */
        override fun asIntent(context: Context): Intent {
            return Intent(context, clazz)
        }
        override val activityName: String
            get() = clazz.name

        /**
         * Exact runtime class match, so a subclass of clazz does not count as the same.
         */
        override fun isSameAs(context: Context): Boolean {
            return context::class.java == clazz
        }
    }

    /**
     * Targets an Activity by the fully qualified name
     * @param [activityName] the Activity's fully qualified name, the app's host activity unless given
     */
    @JvmInline
    value class ActivityName(override val activityName: String = "com.meltarix.portal.ui.HostActivity") : TargetActivity {

        /**
         * The component is resolved in the context's own package, so activityName must name an
         * activity registered under that package.
         */
        override fun asIntent(context: Context): Intent {
            return Intent().apply {
                setComponent(
                    ComponentName(context.packageName, activityName)
                )
            }
        }

        /**
         * The class name is compared case-insensitively.
         */
        override fun isSameAs(context: Context): Boolean {
            return context::class.java.name.equals(activityName, ignoreCase = true)
        }
    }

    /**
     * Converts the target into an Intent needing a Context
     */
    fun asIntent(context: Context): Intent

    /**
     * The target activity
     */
    val activityName: String
}
