package com.meltarix.portal.android.mail.ana.resolver

/**
 * Context parameters of a resolution (account, campaign and the like), by name.
 */
typealias AnaParams = Map<String, String>
