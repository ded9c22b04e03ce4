/*
 * Declares an empty class with no members, state or behavior.
 */
package com.meltarix.portal.trackingcrashes.sentry.di

class SentryModule {
}
