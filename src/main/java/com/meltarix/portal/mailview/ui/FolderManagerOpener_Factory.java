/*
 * Creates a FolderManagerOpener from an Android Context and the mail-view module adapter. get()
 * fetches both values from their providers at call time and hands them to newInstance, which only
 * calls the constructor, so a new opener is produced on every call.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  // Which Context is supplied depends on the binding behind this provider.
  private final Provider<Context> contextProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public FolderManagerOpener_Factory(Provider<Context> contextProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public FolderManagerOpener get() {
    return newInstance(contextProvider.get(), moduleAdapterProvider.get());
  }

  public static FolderManagerOpener_Factory create(Provider<Context> contextProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new FolderManagerOpener_Factory(contextProvider, moduleAdapterProvider);
  }

  // Lets callers that already hold a Context and adapter skip the providers; argument order
  // matches the constructor.
  public static FolderManagerOpener newInstance(Context context,
      MailViewModuleAdapter moduleAdapter) {
    return new FolderManagerOpener(context, moduleAdapter);
  }
}
