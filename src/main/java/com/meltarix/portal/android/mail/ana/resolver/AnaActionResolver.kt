package com.meltarix.portal.android.mail.ana.resolver

import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition

/**
 * Provides the ANA action definitions supported by the consuming application.
 */
abstract class AnaActionResolver {
    /**
     * All supported [AnaActionDefinition]s, keyed by action identifier.
     */
    abstract val supportedActions: Map<String, AnaActionDefinition>
}
