/*
 * Starts a chosen app's activity with an ACTION_SEND intent, either to share a link as plain text
 * or to hand over a stored resource as a readable content stream.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

object PickerItemActivityLauncher {

    fun launchActivityForSharingLink(
        context: Context,
        pickerItem: PickerItem.AppItem,
        shareMessage: String
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = MimeType.TEXT_PLAIN
        // Setting the component makes the intent explicit, so Android delivers it straight to the
        // picked app instead of resolving a chooser.
        intent.component = ComponentName(pickerItem.packageName, pickerItem.className)
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)

        context.startActivity(intent)
    }

    fun launchActivityForFileExport(
        context: Context,
        componentName: ComponentName,
        resource: Resource,
        accountId: AccountId
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        // The receiving app sees the resource's own MIME type rather than plain text.
        intent.type = resource.mimeType
        intent.component = componentName

        // read access granted to content URI so it can stream the file to 3rd party app
        val contentUri =
            FileUtils.buildContentUriForResource(context, accountId, resource)

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)

        context.startActivity(intent)
    }
}
