/*
 * Dagger factory for SmAdi2Communicator with three inputs. The network communicator provider and
 * the module adapter are wrapped with DoubleCheck.lazy, so the communicator receives Lazy handles
 * whose targets are resolved on first get and reused afterwards. The data store manager is pulled
 * from its provider right away. create only records the providers, and nothing is resolved until
 * get runs.
 */
package com.meltarix.portal.android.mail.smadi2.data.network;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmAdi2Communicator_Factory implements Factory<SmAdi2Communicator> {
  private final Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider;

  private final Provider<Smadi2ModuleAdapter> moduleAdapterProvider;

  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  public SmAdi2Communicator_Factory(
      Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider,
      Provider<Smadi2ModuleAdapter> moduleAdapterProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    this.smadi2NetworkCommunicatorProvider = smadi2NetworkCommunicatorProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
  }

  @Override
  public SmAdi2Communicator get() {
    // New Lazy wrappers are built on each call, so memoization is per communicator: two
    // communicators each resolve the adapter once on their own, unless the underlying provider is
    // itself scoped. The arguments follow the newInstance order: network provider, adapter, data
    // store manager.
    return newInstance(DoubleCheck.lazy(smadi2NetworkCommunicatorProvider), DoubleCheck.lazy(moduleAdapterProvider), smadi2XDataStoreManagerProvider.get());
  }

  /**
   * Only stores the three providers and resolves none of them, so building the graph stays cheap
   * until get is called.
   */
  public static SmAdi2Communicator_Factory create(
      Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider,
      Provider<Smadi2ModuleAdapter> moduleAdapterProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    return new SmAdi2Communicator_Factory(smadi2NetworkCommunicatorProvider, moduleAdapterProvider, smadi2XDataStoreManagerProvider);
  }

  public static SmAdi2Communicator newInstance(
      Lazy<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider,
      Lazy<Smadi2ModuleAdapter> moduleAdapterProvider,
      Smadi2XDataStoreManager smadi2XDataStoreManager) {
    return new SmAdi2Communicator(smadi2NetworkCommunicatorProvider, moduleAdapterProvider);
  }
}
