/*
 * Creates a new AutoTransition on each call.
 */
package com.meltarix.portal.android.mail.compose

import androidx.transition.AutoTransition

internal class OutTransitionFactory : () -> AutoTransition {
    override fun invoke(): AutoTransition = AutoTransition()
}
