/*
 * Holds the contributors that the event callback reads; the copy-on-write set allows registration
 * while the callback iterates over it.
 */
package com.meltarix.portal.trackingcrashes.sentry

import java.util.concurrent.CopyOnWriteArraySet

internal class SentryExtrasContributorRegistry {

    val contributors: MutableSet<SentryExtrasContributor> = CopyOnWriteArraySet()
}
