package com.meltarix.portal.model

import android.os.Parcelable

/**
 * What a mail list shows: a folder, a search or a given set of mails.
 */
sealed interface MailList : Parcelable
