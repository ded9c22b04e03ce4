/*
 * Dagger factory for MailViewItemConverter that holds one provider for each constructor
 * dependency. Each get() pulls a fresh value from every provider at call time and passes them
 * positionally, so the argument order must match the constructor. Instance factories come untyped
 * and are cast, while the address and badge helpers use typed providers.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MailViewItemConverter_Factory implements Factory {
    /**
     * The context, tracker and module adapter providers are untyped instance factories, so get()
     * casts their values and a wrong bound type fails there with a ClassCastException.
     */
    public final InstanceFactory contextProvider;
    public final Provider<AddressWrapper> addressWrapperProvider;
    public final Provider<ContactBadgeHelper> contactBadgeHelperProvider;
    public final InstanceFactory trackerProvider;
    public final InstanceFactory moduleAdapterProvider;

    public MailViewItemConverter_Factory(
            InstanceFactory contextProvider,
            Provider<AddressWrapper> addressWrapperProvider,
            Provider<ContactBadgeHelper> contactBadgeHelperProvider,
            InstanceFactory trackerProvider,
            InstanceFactory moduleAdapterProvider
    ) {
        this.contextProvider = contextProvider;
        this.addressWrapperProvider = addressWrapperProvider;
        this.contactBadgeHelperProvider = contactBadgeHelperProvider;
        this.trackerProvider = trackerProvider;
        this.moduleAdapterProvider = moduleAdapterProvider;
    }

    @Override
    public Object get() {
        // Building a new converter per call means no converter is shared between injection sites.
        return new MailViewItemConverter(
                (Context) contextProvider.get(),
                addressWrapperProvider.get(),
                contactBadgeHelperProvider.get(),
                (Tracker) trackerProvider.get(),
                (MailViewModuleAdapter) moduleAdapterProvider.get()
        );
    }
}
