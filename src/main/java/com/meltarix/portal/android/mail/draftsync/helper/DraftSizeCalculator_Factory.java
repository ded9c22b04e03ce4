/*
 * Supplies DraftSizeCalculator instances that combine a new FileWrapper with the
 * DraftSyncModuleAdapter and the AttachmentHelper, both pulled from their providers each time
 * get() runs.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper;
import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSizeCalculator_Factory implements Factory<DraftSizeCalculator> {
  public final Provider<DraftSyncModuleAdapter> moduleAdapterProvider;

  public final Provider<AttachmentHelper> attachmentHelperProvider;

  public DraftSizeCalculator_Factory(Provider<DraftSyncModuleAdapter> moduleAdapterProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public DraftSizeCalculator get() {
    // The FileWrapper is constructed here rather than injected, so each calculator gets a separate
    // wrapper even when the two providers return shared objects.
    return new DraftSizeCalculator(new FileWrapper(), moduleAdapterProvider.get(), attachmentHelperProvider.get());
  }
}
