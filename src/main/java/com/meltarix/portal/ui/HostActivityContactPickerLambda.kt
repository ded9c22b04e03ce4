/*
 * Takes the Uri returned from a contact pick and loads that contact on the view model's background
 * scheduler. The loaded contact goes to the view model together with the helper's request code,
 * and load errors are only logged. There is no observeOn, so onContactLoaded runs on that
 * background scheduler's thread. The subscription joins the view model's composite disposable and
 * is disposed together with it.
 */
package com.meltarix.portal.ui

import android.net.Uri
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import io.reactivex.Single
import timber.log.Timber

class HostActivityContactPickerLambda(
    private val helper: ContactPickerHelper
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        val activity = helper.activity
        val requestCode = helper.requestCode
        // A null Uri ends the call with nothing loaded or reported.
        if (uri != null) {
            val viewModel = activity.viewModel
            val compositeDisposable = viewModel.compositeDisposable
            val contactLoader = viewModel.contactLoader
            // Loads the picked contact and hands it to the compose screen for this request.
            compositeDisposable.add(
                Single.fromCallable { contactLoader.loadContact(uri) }
                    .subscribeOn(viewModel.backgroundLoadingScheduler)
                    .subscribe(
                        { contact -> viewModel.onContactLoaded(contact, requestCode) },
                        { error -> Timber.e(error) }
                    )
            )
        }
    }
}
