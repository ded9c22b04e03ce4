/*
 * Declares the members-injection entry points for the mail view's activity, fragments, dialogs and
 * view model factories, plus a Context getter. Dagger picks the inject overload by parameter type,
 * so each class calls the overload for its own type to have its injected fields filled.
 */
package com.meltarix.portal.mailview

import android.content.Context
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory
import com.meltarix.portal.mailview.ui.MailViewFragment
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment

/**
 * What the mail view's screens take from its Dagger component: the context and their injections.
 */
interface MailViewComponent {
    /**
     * Lets holders of the component reach the Context without having it injected.
     */
    fun getContext(): Context

    fun inject(injectedFragment: RfcHeaderDialogFragment)

    fun inject(unsubscribeConsentDialogFragment: UnsubscribeConsentDialogFragment)

    fun inject(mailViewActivity: MailViewActivity)

    fun inject(mailViewFragment: MailViewFragment)

    fun inject(mailViewActivityViewModelFactory: MailViewActivityViewModelFactory)

    fun inject(mailViewFragmentViewModelFactory: MailViewFragmentViewModelFactory)
}
