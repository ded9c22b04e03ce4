/*
 * Builds ESimConfigBlock instances for Dagger from an ESimDataStoreManager provider. Each block
 * receives a Lazy handle, so the data store manager is created only when the block first uses it,
 * not when the block is built.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimConfigBlock_Factory implements Factory<ESimConfigBlock> {
  private final Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

  public ESimConfigBlock_Factory(Provider<ESimDataStoreManager> eSimDataStoreManagerProvider) {
    this.eSimDataStoreManagerProvider = eSimDataStoreManagerProvider;
  }

  @Override
  public ESimConfigBlock get() {
    // DoubleCheck.lazy caches the first value the provider returns, so one block always sees the
    // same manager instance, while two blocks built by two get calls each hold their own Lazy.
    return newInstance(DoubleCheck.lazy(eSimDataStoreManagerProvider));
  }

  public static ESimConfigBlock_Factory create(Provider<ESimDataStoreManager> eSimDataStoreManagerProvider) {
    return new ESimConfigBlock_Factory(eSimDataStoreManagerProvider);
  }

  public static ESimConfigBlock newInstance(Lazy<ESimDataStoreManager> eSimDataStoreManager) {
    return new ESimConfigBlock(eSimDataStoreManager);
  }
}
