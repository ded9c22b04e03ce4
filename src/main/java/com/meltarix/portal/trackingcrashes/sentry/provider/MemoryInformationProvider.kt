/*
 * Declares an empty class with a no-argument constructor and no members.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

public class MemoryInformationProvider() {
}
