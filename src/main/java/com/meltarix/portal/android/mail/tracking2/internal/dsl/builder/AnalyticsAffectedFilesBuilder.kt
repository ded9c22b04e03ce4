/*
 * Collects affected files through the scope calls, in call order, and turns them into an
 * AffectedFilesInfo summary when build is called. files and file only append, so calls can be
 * mixed and repeated, and duplicates are kept.
 */
package com.meltarix.portal.android.mail.tracking2.internal.dsl.builder

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsAffectedFilesScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model.AnalyticsAffectedFile
import com.meltarix.portal.android.mail.tracking2.model.AffectedFilesInfo
import com.meltarix.portal.android.mail.tracking2.model.FileInfoRepresentationData

internal class AnalyticsAffectedFilesBuilder : AnalyticsAffectedFilesScope {

    private val affectedFiles = mutableListOf<AnalyticsAffectedFile>()
    override fun files(list: ArrayList<AnalyticsAffectedFile>) {
        affectedFiles.addAll(list)
    }
    override fun file(name: String, isFile: Boolean, size: Long, mimeType: String?) {
        affectedFiles.add(
            AnalyticsAffectedFile(
                name = name,
                isFile = isFile,
                size = size,
                mimeType = mimeType
            )
        )
    }

    /**
     * Only the first ten entries are described one by one, but the count and the total size cover
     * every entry, and negative sizes count as zero.
     */
    fun build(): AffectedFilesInfo {
        return affectedFiles
            .take(10)
            .map {
                // Folders report "folder" in place of a MIME type. The suffix is the text after
                // the last dot, kept only when that dot is not the first character: "report.pdf"
                // gives "pdf", while ".env" and "notes" give null.
                FileInfoRepresentationData(
                    fileType = if (it.isFile) it.mimeType else "folder",
                    nameSuffix = with(it.name) { substring(startIndex = lastIndexOf('.') + 1).takeIf { lastIndexOf('.') > 0 } },
                    xsize = (it.size.takeIf { size -> size >= 0L } ?: 0L).roundToKilobytes()
                )
            }.let {
                // A total that wraps past Long.MAX_VALUE turns negative, fails the takeIf and is
                // reported as 0.
                AffectedFilesInfo(
                    affectedFiles = it,
                    affectedItemsCount = affectedFiles.size,
                    affectedItemsTotalSize = affectedFiles.sumOf { affectedFile ->
                        affectedFile.size.coerceAtLeast(0L)
                    }.takeIf { size -> size >= 0L }.roundToKilobytes()
                )
            }
    }

    /**
     * Truncates to a whole multiple of 1000 rather than rounding: 1999 becomes 1000, 999 becomes
     * 0, and null becomes 0.
     */
    private fun Long?.roundToKilobytes() = (this ?: 0L)
        .div(1000L)
        .times(1000L)
}
