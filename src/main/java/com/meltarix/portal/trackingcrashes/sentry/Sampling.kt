/*
 * Three rates: error defaults to 0.5, and profile and trace to 1.0.
 */
package com.meltarix.portal.trackingcrashes.sentry

data class Sampling(val error: Double = 0.5, val profile: Double = 1.0, val trace: Double = 1.0)
