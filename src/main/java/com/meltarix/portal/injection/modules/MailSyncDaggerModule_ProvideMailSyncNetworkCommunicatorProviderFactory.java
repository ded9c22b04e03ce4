/*
 * Supplies MailSyncNetworkCommunicatorProvider by reading it from a provider on the mail sync
 * module's static component. The component must be assigned before get is called. The factory
 * keeps no state, so every call goes back to that component.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModule;
import com.meltarix.portal.android.mail.mailsync.di.DaggerMailSyncInjectionComponent;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class MailSyncDaggerModule_ProvideMailSyncNetworkCommunicatorProviderFactory implements Factory<MailSyncNetworkCommunicatorProvider> {
    @Override
    public MailSyncNetworkCommunicatorProvider get() {
        DaggerMailSyncInjectionComponent.MailSyncInjectionComponentImpl component = MailSyncModule.component;
        if (component == null) {
            // Throws UninitializedPropertyAccessException naming "component" when the static field
            // is still unset.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        MailSyncNetworkCommunicatorProvider provider = component.mailSyncNetworkCommunicatorProvider.get();
        // A null from the component's provider is rejected here by throwing.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
