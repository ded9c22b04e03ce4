package com.meltarix.portal.android.mail.ana.channel

import com.meltarix.portal.android.mail.ana.action.FallbackAction
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler

/**
 * An Action could not generate a valid AppRoute
 * @param [action] see [FallbackAction]
 * @param [handler] see [FallbackActionHandler]
 */
data class Fallback<F : FallbackAction>(val action: F, val handler: FallbackActionHandler<F>) : Resolution
