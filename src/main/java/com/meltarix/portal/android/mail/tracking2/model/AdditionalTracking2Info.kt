package com.meltarix.portal.android.mail.tracking2.model

/**
 * A piece of extra information that a tracking2 event carries, such as [MailListInfo] or
 * [AlertInfo]; the enrichers fold each kind into the event's payload.
 */
interface AdditionalTracking2Info
