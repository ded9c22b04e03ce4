/*
 * Supplies MailFolderTreeRefresher through the provider held by the mail sync module's static
 * component. MailSyncModule.component must therefore be set before get is called, or the call
 * throws.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModule;
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher;
import com.meltarix.portal.android.mail.mailsync.di.DaggerMailSyncInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class MailSyncDaggerModule_ProvideMailFolderTreeRefresherFactory implements Factory<MailFolderTreeRefresher> {
    @Override
    public MailFolderTreeRefresher get() {
        DaggerMailSyncInjectionComponent.MailSyncInjectionComponentImpl component = MailSyncModule.component;
        if (component == null) {
            // Throws UninitializedPropertyAccessException naming "component". The throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        // Each get asks the component's provider again, so whether callers share one refresher is
        // decided by that provider, not by this factory.
        MailFolderTreeRefresher refresher = component.mailFolderTreeRefresherProvider.get();
        Preconditions.checkNotNullFromProvides(refresher);
        return refresher;
    }
}
