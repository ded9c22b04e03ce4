/*
 * Declares an empty type that TrackingSender.send takes as a parameter.
 */
package com.meltarix.portal.android.mail.tracking.adtracker

class HttpClientProvider
