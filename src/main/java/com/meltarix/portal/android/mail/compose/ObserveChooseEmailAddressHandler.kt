/*
 * Opens a ChooseEmailAddressDialog from a one-shot event that pairs a recipient field type with
 * candidate addresses. Nothing happens when the event is null or contentIfNotHandled yields null.
 * Otherwise both values go into the dialog's argument bundle before it is shown with the
 * activity's fragment manager.
 */
package com.meltarix.portal.android.mail.compose

import android.os.Bundle
import android.os.Parcelable
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.util.viewmodel.Event

class ObserveChooseEmailAddressHandler(private val activity: MailComposeActivity) :
    (Event<Pair<Int, List<Parcelable>>>?) -> Unit {
    override operator fun invoke(event: Event<Pair<Int, List<Parcelable>>>?) {
        event?.contentIfNotHandled?.let { data ->
            val destinationResults = ArrayList(data.second)
            val selectedRecipientFieldType = data.first

            val bundle = Bundle().apply {
                putParcelableArrayList("emails", destinationResults)
                putInt("recipientFieldType", selectedRecipientFieldType)
            }
            ChooseEmailAddressDialog().also {
                it.arguments = bundle
            }.show(activity.supportFragmentManager, "ChooseEmailAddressDialog")
        }
    }
}
