package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Binds the mail Tracker and the reach tracker. Both come from the tracking module's component,
 * which TrackingModule holds once that module is initialized; the factories read it there.
 */
@Module
class TrackerModule
