/*
 * Dagger factory that turns the configured cocos entries into a CocosRequestExecutors bundle
 * holding one IapCocosRequestExecutor per map entry. Every executor shares the same OkHttpClient
 * and draft flag and parses responses as a CocosRestResponse of IapCocosConfigDocument. An empty
 * config map yields a bundle with an empty list.
 */
package com.meltarix.portal.android.inapppurchase.di;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.cocos.CocosConfiguration;
import com.meltarix.portal.android.cocos.CocosType;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.android.cocos.model.CocosRestResponse;
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;
import com.meltarix.portal.android.inapppurchase.cocos.IapCocosRequestExecutor;
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class InAppPurchaseModule_ProvideCocosRequestExecutorsFactory implements Factory {
  public final Provider<CocosConfigurations> cocosConfigurationProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The bound value is a boxed Boolean, and unboxing it in get() throws NullPointerException if it
   * is null.
   */
  public final InstanceFactory isUseDraftCocosProvider;

  public InAppPurchaseModule_ProvideCocosRequestExecutorsFactory(
      InstanceFactory cocosConfigurationProvider,
      InstanceFactory okHttpClientProvider, InstanceFactory isUseDraftCocosProvider) {
    this.cocosConfigurationProvider = cocosConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.isUseDraftCocosProvider = isUseDraftCocosProvider;
  }

  @Override
  public final Object get() {
    CocosConfigurations cocosConfigurations = cocosConfigurationProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    boolean isUseDraftCocos = (Boolean) isUseDraftCocosProvider.get();
    Map<String, CocosConfiguration> configMap = cocosConfigurations.cocosConfigMap;
    // The list is pre-sized to the entry count, so for example three configured entries give a
    // list of capacity three that ends up holding three executors.
    ArrayList<IapCocosRequestExecutor> executors = new ArrayList<>(configMap.size());
    // One request executor per configured cocos entry
    for (Map.Entry<String, CocosConfiguration> entry : configMap.entrySet()) {
      // This Jackson type describes CocosRestResponse parameterized with IapCocosConfigDocument,
      // so each response body deserializes into the document type.
      JavaType responseType = TypeFactory.defaultInstance().constructParametricType(CocosRestResponse.class, IapCocosConfigDocument.class);
      // Each executor receives its entry's key and CocosConfiguration, so the map's iteration
      // order decides the order of executors in the list.
      executors.add(new IapCocosRequestExecutor(entry.getKey(), entry.getValue(), new CocosType(responseType), isUseDraftCocos, new AppConfigurationType(), okHttpClient));
    }
    return new CocosRequestExecutors(executors);
  }
}
