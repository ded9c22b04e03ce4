package com.meltarix.portal.android.mail.trackandtrace.paging

import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter

/** The server filters that each page request of the order list sends. */
data class FilterState(val attachmentFilter: AttachmentsFilter, val unreadFilter: UnreadFilter)
