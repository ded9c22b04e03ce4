/*
 * Builds an ID5ApiService from two providers that are stored when the factory is constructed and
 * resolved only when get() runs, so each get() call asks both providers again and returns a new
 * service instance.
 */
package com.meltarix.portal.android.mail.advertising.data.network.id5;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ID5ApiService_Factory implements Factory<ID5ApiService> {
  public final Provider<ID5RetrofitInterface> id5RetrofitInterfaceProvider;

  public final Provider<AdDependencyProvider> adDependencyProvider;

  public ID5ApiService_Factory(Provider<ID5RetrofitInterface> id5RetrofitInterfaceProvider,
      Provider<AdDependencyProvider> adDependencyProvider) {
    this.id5RetrofitInterfaceProvider = id5RetrofitInterfaceProvider;
    this.adDependencyProvider = adDependencyProvider;
  }

  @Override
  public final ID5ApiService get() {
    // Java evaluates arguments left to right, so the Retrofit interface is obtained before the ad
    // dependency provider; if either get() throws, no service is created.
    return new ID5ApiService(id5RetrofitInterfaceProvider.get(), adDependencyProvider.get());
  }
}
