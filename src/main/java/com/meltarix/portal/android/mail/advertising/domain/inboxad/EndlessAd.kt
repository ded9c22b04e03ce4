package com.meltarix.portal.android.mail.advertising.domain.inboxad

/**
 * A mail list item that is an endless inbox ad, placed between mails as the list scrolls.
 */
interface EndlessAd
