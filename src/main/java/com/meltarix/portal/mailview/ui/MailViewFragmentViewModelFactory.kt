/*
 * Builds the view model for one mail view, identified by a mail id and its folder. At construction
 * it reads every dependency from the shared MailViewModule component, either taking objects
 * straight from the component and its providers or assembling helpers from component parts. create
 * then passes these same instances, plus the mail id and folder, to MailViewFragmentViewModel, so
 * every view model this factory makes shares them. Requests for any other class end in an
 * exception.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.recategorization.RecategorizationProvider
import com.meltarix.portal.android.mail.recategorization.command.RecategorizationCommand
import com.meltarix.portal.android.mail.recategorization.network.RecategorizationCommunicatorProvider
import com.meltarix.portal.android.mail.recategorization.provider.FolderTypeProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.di.DaggerMailViewInjectionComponent.MailViewInjectionComponentImpl
import com.meltarix.portal.mailview.newsletter.domain.NewsletterUrlJumpRepository
import com.meltarix.portal.model.Folder
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

class MailViewFragmentViewModelFactory(private val mailId: Long, private val folder: Folder) : ViewModelProvider.Factory {
    private val mailViewItemConverter: MailViewItemConverter
    private val externalContentManager: ExternalContentManager
    private val inlineResourceConverter: InlineResourceConverter
    private val mailPrinter: MailPrinter
    private val preferences: PreferencesInterface
    private val moduleAdapter: MailViewModuleAdapter
    private val accountManager: AccountManager
    private val recategorizationProvider: RecategorizationProvider
    private val anaGeneralResolver: AnaGeneralResolver
    private val newsletterUrlJumpRepository: NewsletterUrlJumpRepository
    private val inboxAdsRepository: InboxAdsRepository
    /**
     * Kept as a Lazy so the retriever is only built when the view model first asks for it, not
     * when the factory is created.
     */
    private val inboxAdsRetriever: Lazy<InboxAdsRetriever>
    private val markInboxAdReadUseCase: MarkInboxAdReadUseCase

    /**
     * Typed as a CoroutineContext because the component's ioDispatcher() result is stored here as
     * is; create casts it back to CoroutineDispatcher.
     */
    private val ioDispatcher: CoroutineContext

    /**
     * Runs once per factory, so MailViewModule.component must already be set up before the factory
     * is constructed.
     */
    init {
        val component: MailViewInjectionComponentImpl = MailViewModule.component
        preferences = component.preferencesInterface
        moduleAdapter = component.moduleAdapter
        externalContentManager = ExternalContentManager(preferences, moduleAdapter)
        val context: Context = component.context
        inlineResourceConverter = InlineResourceConverter(context, preferences)
        mailPrinter = component.mailPrinterProvider.get()
        mailViewItemConverter = component.mailViewItemConverterProvider.get()
        accountManager = component.accountManager
        val remoteConfigsRepository: RemoteConfigsRepository = component.remoteConfigsRepository
        val oneTimeTokenProvider = OneTimeTokenProvider(component.ottClient)
        val okHttpClient: OkHttpClient = component.httpClient
        newsletterUrlJumpRepository = NewsletterUrlJumpRepository(remoteConfigsRepository, oneTimeTokenProvider, okHttpClient)
        inboxAdsRepository = component.inboxAdsRepository
        // DoubleCheck.lazy calls the database provider on first use and then returns the cached
        // result, so the repository does not open the database until it needs it.
        val localFolderRepository = FolderRepository(context, DoubleCheck.lazy<Provider<MailDatabase>, MailDatabase>(component.provideMailDatabaseProvider))
        val virtualFolderRepository = VirtualFolderRepository(DoubleCheck.lazy<Provider<MailDatabase>, MailDatabase>(component.provideMailDatabaseProvider))
        val backgroundDispatcher: CoroutineDispatcher = component.backgroundDispatcherProvider.get()
        val folderTypeProvider = FolderTypeProvider(localFolderRepository, virtualFolderRepository, backgroundDispatcher)
        // A second VirtualFolderRepository with its own lazy database wrapper: folderTypeProvider
        // uses the one built above, and RecategorizationProvider gets this one.
        val vfRepo = VirtualFolderRepository(DoubleCheck.lazy<Provider<MailDatabase>, MailDatabase>(component.provideMailDatabaseProvider))
        // The recategorization chain is built bottom up: a communicator provider from the context,
        // the component's network communicator provider and the shared OkHttpClient, then the
        // command around it, then the provider that also needs folder type lookups.
        recategorizationProvider = RecategorizationProvider(
            folderTypeProvider,
            vfRepo,
            RecategorizationCommand(
                RecategorizationCommunicatorProvider(
                    context,
                    component.networkCommunicatorProvider,
                    okHttpClient
                )
            )
        )
        anaGeneralResolver = component.anaGeneralResolver
        // Wraps the component provider so the retriever is made at most once, on the first get()
        // call inside the view model.
        inboxAdsRetriever = DoubleCheck.lazy<Provider<InboxAdsRetriever>, InboxAdsRetriever>(component.inboxAdsRetrieverProvider)
        ioDispatcher = component.dispatcherComponent.ioDispatcher()
        markInboxAdReadUseCase = component.provideMarkInboxAdReadUseCaseProvider.get()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a caller ask for a supertype of MailViewFragmentViewModel,
        // such as ViewModel itself, and still get this view model.
        return if (modelClass.isAssignableFrom(MailViewFragmentViewModel::class.java)) {
            // The cast to T is unchecked; the isAssignableFrom test above is what makes it hold.
            // The cast of ioDispatcher throws ClassCastException if the component's context is not
            // a CoroutineDispatcher.
            MailViewFragmentViewModel(
                mailId,
                mailViewItemConverter,
                preferences,
                externalContentManager,
                inlineResourceConverter,
                mailPrinter,
                folder,
                accountManager,
                moduleAdapter,
                newsletterUrlJumpRepository,
                inboxAdsRepository,
                recategorizationProvider,
                anaGeneralResolver,
                markInboxAdReadUseCase,
                inboxAdsRetriever,
                ioDispatcher as CoroutineDispatcher
            ) as T
        } else {
            // Reached for any class that MailViewFragmentViewModel cannot be assigned to, so the
            // factory never returns null.
            throw IllegalArgumentException("Only MailViewFragmentViewModelFactory can be created by this factory")
        }
    }
}
