/*
 * Supplies ListSmartFolderOperation by asking the mail sync module's static component for it. This
 * factory builds nothing itself, so MailSyncModule.component must be assigned before get is
 * called.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModule;
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionComponent;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class MailSyncDaggerModule_ProvideListSmartFolderOperationFactory implements Factory<ListSmartFolderOperation> {
    @Override
    public ListSmartFolderOperation get() {
        MailSyncInjectionComponent component = MailSyncModule.component;
        if (component == null) {
            // An unassigned component throws UninitializedPropertyAccessException naming
            // "component". The following throw null only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        ListSmartFolderOperation operation = component.getListSmartFolderOperation();
        // A null operation from the component is rejected here by throwing, so it is never
        // injected.
        Preconditions.checkNotNullFromProvides(operation);
        return operation;
    }
}
