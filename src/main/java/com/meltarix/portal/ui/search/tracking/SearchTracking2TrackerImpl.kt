/*
 * Holds a Tracker, a MailListModuleAdapter and a nullable ComponentStatus that starts unset, all
 * as internal state with no methods.
 */
package com.meltarix.portal.ui.search.tracking

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.ComponentStatus
import com.meltarix.portal.mail.maillist.MailListModuleAdapter

class SearchTracking2TrackerImpl(
    internal val tracker: Tracker,
    internal val mailListModuleAdapter: MailListModuleAdapter
) {
    internal var trackedAiSearchIconStatus: ComponentStatus? = null
}
