/*
 * Builds FeedbackMailComposer objects for the dependency graph. The component hands four providers
 * to create or to the constructor, and each get() resolves all four and passes them to
 * newInstance, which calls the composer's constructor. The providers are only stored when the
 * factory is built, so dependencies are fetched when a composer is requested, not before.
 */
package com.meltarix.portal.android.onlinestorage.preferences.feedback;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackMailComposer_Factory implements Factory<FeedbackMailComposer> {
  /**
   * Providers are stored unresolved and queried again on every get() call, so each composer
   * receives whatever instance its provider yields at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public FeedbackMailComposer_Factory(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public FeedbackMailComposer get() {
    // Arguments are resolved left to right in the constructor's parameter order, and every call
    // produces a new composer because newInstance always invokes the constructor.
    return newInstance(contextProvider.get(), hostApiProvider.get(), autoUploadManagerProvider.get(), accountManagerProvider.get());
  }

  public static FeedbackMailComposer_Factory create(Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new FeedbackMailComposer_Factory(contextProvider, hostApiProvider, autoUploadManagerProvider, accountManagerProvider);
  }

  /**
   * Static entry point that needs no factory instance, for callers that already hold the four
   * dependencies.
   */
  public static FeedbackMailComposer newInstance(Context context, HostApi hostApi,
      AutoUploadManager autoUploadManager, OnlineStorageAccountManager accountManager) {
    return new FeedbackMailComposer(context, hostApi, autoUploadManager, accountManager);
  }
}
