/*
 * Gives a short name to a mutable list of the tracker's queued event commands.
 */
package com.meltarix.portal.android.mail.alertcenter.tracking

typealias EventCommand = MutableList<AlertCenterTracker.EventCommand>
