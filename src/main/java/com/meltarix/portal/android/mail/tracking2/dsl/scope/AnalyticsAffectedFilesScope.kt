package com.meltarix.portal.android.mail.tracking2.dsl.scope

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model.AnalyticsAffectedFile

import java.util.ArrayList

interface AnalyticsAffectedFilesScope {
    /**
     * Files are given either field by field or as a prepared AnalyticsAffectedFile list.
     */
    fun file(name: String, isFile: Boolean, size: Long, mimeType: String?)
    fun files(affectedFiles: ArrayList<AnalyticsAffectedFile>)
}
