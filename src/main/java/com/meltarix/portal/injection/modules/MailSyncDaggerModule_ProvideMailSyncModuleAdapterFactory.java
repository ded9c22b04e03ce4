/*
 * Supplies MailSyncModuleAdapter by asking the mail sync module's static component for it. That
 * component must be assigned before get, because this factory holds no state of its own.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModule;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory implements Factory<MailSyncModuleAdapter> {
    @Override
    public MailSyncModuleAdapter get() {
        MailSyncInjectionComponent component = MailSyncModule.component;
        if (component == null) {
            // An unassigned component throws UninitializedPropertyAccessException. The throw null
            // only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        MailSyncModuleAdapter adapter = component.getMailSyncModuleAdapter();
        // A null adapter is rejected by throwing instead of being injected.
        Preconditions.checkNotNullFromProvides(adapter);
        return adapter;
    }
}
