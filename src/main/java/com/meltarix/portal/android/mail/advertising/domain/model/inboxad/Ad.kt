package com.meltarix.portal.android.mail.advertising.domain.model.inboxad

/**
 * An ad shown in the mail list: an in-house, Google or Meta inbox ad.
 */
interface Ad
