package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import com.meltarix.davsync.syncframework.contracts.calendars.Calendar
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import io.reactivex.functions.Consumer
import org.dmfs.jems.function.Function

/**
 * Reports failures of the download URI lookup without touching the UI.
 */
class DownloadErrorHandler : Consumer<Throwable>, Function<Calendar, Any> {

    override fun accept(throwable: Throwable) {
        // Reported as a handled crash, so the app keeps running.
        CrashInfo.submitHandledCrash(
            "Unexpected exception in getDownloadUriForResource()",
            throwable
        )
    }

    override fun value(calendarResource: Calendar): Any {
        // Builds a deletion for the calendar's id.
        return DeleteSubDirectoryOperation(calendarResource.id(), null)
    }
}
