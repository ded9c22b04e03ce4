/*
 * Holds a tracker and an eSIM repository, both visible internally to this module.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.tracking.Tracker

class EsimTrackerHelper(internal val tracker: Tracker, internal val eSimRepository: ESimRepository)
