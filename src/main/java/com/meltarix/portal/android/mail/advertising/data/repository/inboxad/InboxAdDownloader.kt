package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.android.mail.smadi2.data.network.InboxAd
import java.util.Comparator

internal class InboxAdDownloader {

    /**
     * Sorts ads by ascending position; ties keep input order under stable sorts.
     */
    class PositionComparator : Comparator<InboxAd> {
        override fun compare(ad1: InboxAd, ad2: InboxAd): Int = compareValues(ad1.position, ad2.position)
    }
}
