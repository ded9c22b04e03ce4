package com.meltarix.portal.android.mail.tracking2.model

/** A part of the payload that a payload builder takes, such as [EventData] or [VisitInfoData]. */
interface TrackingDataSource
