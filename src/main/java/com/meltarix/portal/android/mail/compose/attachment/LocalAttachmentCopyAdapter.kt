/*
 * Exposes one wrapped object through two function interfaces, and which behaviour runs depends on
 * the method called, not on the target's type. apply runs an attachment copy on a Uri, while value
 * turns a WebDAV Response into an operation that applies a new-calendar change set.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.davsync.davclient.DavProperties
import com.meltarix.davsync.davclient.model.webdav.Response
import com.meltarix.davsync.syncframework.caldav.calendarcollection.CalDavCalendarCollectionChangeSet
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavNewCalendarChangeSet
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation
import io.reactivex.functions.Function as RxFunction
import org.dmfs.jems.function.Function

/**
 * Wraps either a [LocalAttachmentCopyFunction] as an Rx function, or a [CalDavCalendarCollectionChangeSet]
 * as a function creating the operation that applies a new calendar from a [Response].
 */
class LocalAttachmentCopyAdapter(private val target: Any) : Function<Any, Any>, RxFunction<Any, Any> {

    override fun apply(uri: Any): Any {
        // Requires target to be a LocalAttachmentCopyFunction and uri to be a Uri; otherwise the
        // cast throws ClassCastException.
        val copyFunction = target as LocalAttachmentCopyFunction
        return copyFunction.invoke(uri as Uri)
    }

    override fun value(argument: Any): Any {
        // On this path the target must instead be a CalDavCalendarCollectionChangeSet.
        val changeSet = target as CalDavCalendarCollectionChangeSet
        val response = argument as Response
        // The new change set reuses the wrapped collection's backend and owner accounts, and the
        // response's CTAG property is passed alongside it.
        return ApplyChangeSetOperation(
            CalDavNewCalendarChangeSet(changeSet.backend, response, changeSet.ownerAccounts),
            response.propertyValue(DavProperties.GET_CTAG),
            null
        )
    }
}
