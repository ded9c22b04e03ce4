/*
 * Describes the ODbL v1.0 license for the licenses dialog. Its name, version and URL are
 * constants, while the full and summary texts are read from raw resources through getContent.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import de.psdev.licensesdialog.licenses.License

class ODbLicense : License() {

    override fun getName() = "Open Data Commons Open Database License (ODbL) v1.0"

    override fun readFullTextFromResources(context: Context) = getContent(context, R.raw.cloud_odbl_v10_full)

    override fun readSummaryTextFromResources(context: Context) = getContent(context, R.raw.cloud_odbl_v10_summary)

    override fun getVersion() = "1.0"

    override fun getUrl() = "https://opendatacommons.org/licenses/odbl/1-0/"
}
