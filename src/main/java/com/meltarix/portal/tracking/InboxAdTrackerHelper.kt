/*
 * Holds only a tracker, which is visible internally to this module.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.Tracker

class InboxAdTrackerHelper(internal val tracker: Tracker)
