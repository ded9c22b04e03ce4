/*
 * A Dagger component, built from MailListInjectionModule, that fills the injected members of the
 * mail list fragment, its view model factory, the spotlight overlay, two dialogs and the tracker.
 * Each of those objects keeps its injected members unset until the matching inject overload is
 * called on it.
 */
package com.meltarix.portal.mail.maillist.di

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory
import com.meltarix.portal.mail.maillist.view.oneinbox.OneInboxBoardingDialogFragmentBase
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import dagger.Component

@Component(modules = [MailListInjectionModule::class])
interface MailListInjectionComponent : MailListComponent {
    fun inject(tracker: Tracker)
    fun inject(mailListFragment: MailListFragment)
    fun inject(mailListFragmentViewModelFactory: MailListFragmentViewModelFactory)
    fun inject(mailSpotlightOverlay: MailSpotLightOverlay)
    fun inject(emptyFolderConfirmationDialog: EmptyFolderConfirmationDialog)
    /**
     * Dagger picks the overload by the argument's declared type, so an instance of a subclass
     * passed here gets only the members declared on this base type and its supertypes.
     */
    fun inject(oneInboxBoardingDialogFragmentBase: OneInboxBoardingDialogFragmentBase)
}
