/*
 * Builds the Smadi2 injection component. The builder requires a non-null Smadi2InjectionModule,
 * and build passes it to the private constructor. That constructor's initialize wraps the module's
 * adapter and OkHttpClient factories in DoubleCheck providers. provideModuleAdapter and
 * provideOkHttpClient then read from those two providers, so each object is created once per
 * component.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import android.content.Context;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerSmadi2InjectionComponent {
  private DaggerSmadi2InjectionComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The application fills the public providers one by one through the no-argument constructor;
   * the builder fills the module's two bindings.
   */
  public static final class Smadi2InjectionComponentImpl implements Smadi2InjectionComponent {
    private final Smadi2InjectionComponentImpl smadi2InjectionComponentImpl = this;

    public Provider<Smadi2ModuleAdapter> getModuleAdapterProvider;

    public Provider<OkHttpClient> provideOkHttpClientProvider;

    public Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    public Provider<Context> provideAppContextProvider;

    public Provider<SmadiServiceProvider> smadiServiceProvider;

    public Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider;

    /**
     * Leaves every provider field null; calling provideModuleAdapter or provideOkHttpClient on
     * such an instance before the matching field is assigned throws NullPointerException.
     */
    public Smadi2InjectionComponentImpl() {
    }

    private Smadi2InjectionComponentImpl(Smadi2InjectionModule smadi2InjectionModuleParam) {

      initialize(smadi2InjectionModuleParam);

    }

    private void initialize(final Smadi2InjectionModule smadi2InjectionModuleParam) {
      // DoubleCheck memoizes in a thread-safe way: the first get runs the module method, and every
      // later get returns that same adapter.
      this.getModuleAdapterProvider = DoubleCheck.provider(new Smadi2InjectionModule_GetModuleAdapterFactory(smadi2InjectionModuleParam));

      this.provideOkHttpClientProvider = DoubleCheck.provider(new Smadi2InjectionModule_ProvideOkHttpClientFactory(smadi2InjectionModuleParam));

    }

    @Override
    public Smadi2ModuleAdapter provideModuleAdapter() {
      // Returns the same instance on every call for one component, since the provider is memoized.
      return getModuleAdapterProvider.get();
    }

    @Override
    public OkHttpClient provideOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

  }

  public static final class Builder {
    private Smadi2InjectionModule smadi2InjectionModule;

    private Builder() {
    }

    public Builder smadi2InjectionModule(Smadi2InjectionModule smadi2InjectionModule) {
      // A null module is rejected here with NullPointerException rather than later during build.
      this.smadi2InjectionModule = Preconditions.checkNotNull(smadi2InjectionModule);
      return this;
    }

    public Smadi2InjectionComponent build() {
      // Throws IllegalStateException if the module setter was never called.
      Preconditions.checkBuilderRequirement(smadi2InjectionModule, Smadi2InjectionModule.class);
      return new Smadi2InjectionComponentImpl(smadi2InjectionModule);
    }
  }
}
