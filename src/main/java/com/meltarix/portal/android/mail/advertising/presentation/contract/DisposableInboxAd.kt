package com.meltarix.portal.android.mail.advertising.presentation.contract

import com.meltarix.portal.android.mail.mailutils.inboxad.DisposableViewHolder

/**
 * An inbox ad view holder: the mail list releases its ad's resources when it recycles the holder
 * and then stops tracking it.
 */
interface DisposableInboxAd : DisposableViewHolder
