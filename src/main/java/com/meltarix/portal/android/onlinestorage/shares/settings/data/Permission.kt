/*
 * Enumerates the three access levels a share can grant, viewer, contributor and editor. Each level
 * has one string resource for its name and one for its description.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Declaration order fixes each entry's ordinal, so reordering the entries changes ordinal values
 * and any ordering based on them.
 */
enum class Permission(
    val nameRes: StringValue.Resource,
    val descriptionRes: StringValue.Resource,
) {
    Viewer(
        nameRes = StringValue.of(R.string.cloud_shares_settings_permissions_viewer),
        descriptionRes = StringValue.of(R.string.cloud_shares_settings_permissions_viewer_description),
    ),
    Contributor(
        nameRes = StringValue.of(R.string.cloud_shares_settings_permissions_contributor),
        descriptionRes = StringValue.of(R.string.cloud_shares_settings_permissions_contributor_description),
    ),
    Editor(
        nameRes = StringValue.of(R.string.cloud_shares_settings_permissions_editor),
        descriptionRes = StringValue.of(R.string.cloud_shares_settings_permissions_editor_description),
    ),
}
