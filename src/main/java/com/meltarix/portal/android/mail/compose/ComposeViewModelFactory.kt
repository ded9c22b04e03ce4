/*
 * Builds the mail compose screen's ViewModel from objects that a caller assigns to this factory.
 * Androidx calls create with a SavedStateHandle tied to the owner's saved-state registry. That
 * handle is wrapped and passed, together with every injected field and the RxJava and coroutine IO
 * executors, into one MailComposeViewModel constructor call. The fields must all be assigned
 * before the first create call, because create reads each one.
 */
package com.meltarix.portal.android.mail.compose

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandlerWrapper
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.mail.tracking.Tracker

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers

/**
 * The SavedStateHandle passed to create is restored from the owner's saved state when there is
 * any. Otherwise it starts from defaultArgs, which may be null.
 */
class ComposeViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Each lateinit field below has no value until it is assigned from outside. If any is still
     * unset when create runs, Kotlin throws UninitializedPropertyAccessException, and no ViewModel
     * is built.
     */
    lateinit var mailDropEligibilityRepo: MailDropEligibilityRepo
    lateinit var tracker: Tracker
    lateinit var pgpProviderClientHelper: PGPProviderClientHelper
    lateinit var keyManagerHelper: KeyManagerHelper
    lateinit var composeRepo: ComposeRepo
    lateinit var accountManager: AccountManager
    lateinit var attachmentHandler: AttachmentHandler
    lateinit var attachmentIntentHelper: AttachmentIntentHelper
    lateinit var composeModulePlugin: ComposeModule.ComposeModulePlugin
    lateinit var contactLoader: ContactLoader
    lateinit var composeCommunicatorProvider: ComposeCommunicatorProvider
    lateinit var draftHandler: DraftHandler
    lateinit var draftLoader: DraftLoader
    lateinit var emailAddressValidator: EmailAddressValidator
    lateinit var fileWrapper: FileWrapper
    lateinit var identityFilter: IdentityFilter
    lateinit var inAppPurchaseModulePlugin: ComposeModule.InAppPurchaseModulePlugin
    /**
     * This string and mailStorageToLargeMediaCode are passed to the ViewModel unchanged. The
     * factory never reads their content.
     */
    lateinit var mailAttachmentToLargeMediaCode: String
    lateinit var mailDatabase: com.meltarix.portal.android.database.room.MailDatabase
    lateinit var mailEntityToDraftConverter: MailEntityToDraftConverter
    lateinit var identityRepo: IdentityRepo
    lateinit var addressParser: AddressParser
    lateinit var mailLoader: MailLoader
    lateinit var mailSender: MailSender
    lateinit var mailStorageToLargeMediaCode: String
    lateinit var quoteMailLoader: QuoteMailLoader
    lateinit var resourceWrapper: ResourceWrapper
    lateinit var validationTimeOutWrapper: ValidationTimeOutWrapper
    lateinit var timeProvider: TimeProvider

    /**
     * The suppression covers this method's length, which comes only from the long argument list.
     */
    @Suppress("LongMethod")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Arguments are positional, so their order must match the MailComposeViewModel
        // constructor, including where the two String codes sit. A new SavedStateHandlerWrapper
        // and MailToWrapper are made for each call. Every other object comes from a field and is
        // shared by all ViewModels this factory creates. Schedulers.io() and Dispatchers.IO supply
        // the RxJava and coroutine IO pools.
        return MailComposeViewModel(
            SavedStateHandlerWrapper(handle),
            Schedulers.io(),
            addressParser,
            emailAddressValidator,
            mailSender,
            quoteMailLoader,
            mailDatabase,
            resourceWrapper,
            contactLoader,
            attachmentHandler,
            composeModulePlugin,
            inAppPurchaseModulePlugin,
            draftHandler,
            attachmentIntentHelper,
            MailToWrapper(),
            identityFilter,
            draftLoader,
            composeRepo,
            fileWrapper,
            Dispatchers.IO,
            tracker,
            pgpProviderClientHelper,
            keyManagerHelper,
            identityRepo,
            validationTimeOutWrapper,
            mailLoader,
            mailEntityToDraftConverter,
            composeCommunicatorProvider,
            mailStorageToLargeMediaCode,
            mailAttachmentToLargeMediaCode,
            accountManager,
            mailDropEligibilityRepo,
            timeProvider
        ) as T
    }
}
