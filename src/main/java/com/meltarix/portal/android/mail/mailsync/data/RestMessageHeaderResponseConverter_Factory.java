/*
 * Creates a new RestMessageHeaderResponseConverter on every get(), passing it a lazily resolved
 * MailSyncModuleAdapter instead of an adapter fetched up front.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestMessageHeaderResponseConverter_Factory implements Factory<RestMessageHeaderResponseConverter> {
  public final Provider<MailSyncModuleAdapter> moduleAdapterProvider;

  public RestMessageHeaderResponseConverter_Factory(
      Provider<MailSyncModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public RestMessageHeaderResponseConverter get() {
    // Each converter gets its own Lazy, so the adapter provider is called at most once per
    // converter, on first use, and building a converter never touches the adapter.
    return new RestMessageHeaderResponseConverter(DoubleCheck.lazy(moduleAdapterProvider));
  }
}
