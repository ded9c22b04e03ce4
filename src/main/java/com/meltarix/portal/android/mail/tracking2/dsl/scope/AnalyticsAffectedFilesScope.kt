package com.meltarix.portal.android.mail.tracking2.dsl.scope

import com.meltarix.portal.android.mail.tracking2.model.AffectedFile

import java.util.ArrayList

interface AnalyticsAffectedFilesScope {
    /**
     * Files are given either field by field or as a prepared AffectedFile list.
     */
    fun file(extension: String, isShared: Boolean, fileSize: Long, date: String)
    fun files(affectedFiles: ArrayList<AffectedFile>)
}
