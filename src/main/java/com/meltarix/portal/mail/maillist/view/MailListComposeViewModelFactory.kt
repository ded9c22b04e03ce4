/*
 * Creates the mail list compose view model from a collect-mail-list use case and a background
 * coroutine context that the caller passes in.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import kotlin.coroutines.CoroutineContext

class MailListComposeViewModelFactory(
    private val collectMailListUseCase: CollectMailListUseCase,
    private val backgroundDispatcher: CoroutineContext,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also accepts supertypes of that view model, so the cast to T holds; any other
        // class throws.
        if (modelClass.isAssignableFrom(MailListComposeViewModel::class.java)) {
            return MailListComposeViewModel(
                collectMailListUseCase,
                backgroundDispatcher,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
