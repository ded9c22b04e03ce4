/*
 * Holds a campaign and media code, either of which may be null.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class TrackingInfo(val campaign: String?, val mediaCode: String?)
