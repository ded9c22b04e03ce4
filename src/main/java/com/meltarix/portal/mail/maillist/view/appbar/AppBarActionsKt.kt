/*
 * Builds the mail list's top app bar actions in display order: an optional Filter action that
 * carries the given badge, then a Search action that is always present.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.designsystem.icon.outlined.Filter
import com.meltarix.portal.android.designsystem.icon.outlined.Search
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarBadge
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.string.StringValue

internal fun buildMailListTopAppBarActions(showFilter: Boolean, badge: TopAppBarBadge) = buildList {
    // Only the Filter action uses the badge, so the badge is dropped when showFilter is false.
    if (showFilter) {
        add(
            TopAppBarAction(
                TopAppBarEvent.Mail.Filter(),
                Filter,
                StringValue.Text("Filter"),
                badge = badge
            )
        )
    }
    add(
        TopAppBarAction(
            TopAppBarEvent.Mail.Search(),
            Search,
            StringValue.Text("Search")
        )
    )
}
