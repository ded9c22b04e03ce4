/*
 * Pairs a mobile context with its ScopeResolver; NetworkCommunicator.requestPAC returns the
 * session's instance of this pair.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver

data class PacsAndResolver(val pacExposer:MobileContext , val scopeResolver: ScopeResolver)
