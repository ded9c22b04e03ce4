/*
 * Lets other code add string fields and tags to events enriched by EventEnricherCallback.
 */
package com.meltarix.portal.trackingcrashes.sentry

interface SentryExtrasContributor {

    fun extraFields(): Map<String, String>

    fun extraTags(): Map<String, String>
}
