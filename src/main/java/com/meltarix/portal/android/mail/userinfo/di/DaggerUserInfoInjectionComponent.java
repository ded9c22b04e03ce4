package com.meltarix.portal.android.mail.userinfo.di;

import android.content.Context;

import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent.DispatcherComponentImpl;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.userinfo.UserInfoAccountCleaner;
import com.meltarix.portal.android.mail.userinfo.data.LocalDataSource;
import com.meltarix.portal.android.mail.userinfo.network.UserInfoCommunicator;
import com.meltarix.portal.android.mail.userinfo.network.UserInfoNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepositoryImpl;
import com.meltarix.portal.android.mail.userinfo.sync.SyncSingleUserInfoUseCase;
import com.meltarix.portal.android.mail.userinfo.sync.SyncUserInfosUseCaseImpl;
import com.meltarix.portal.android.mail.userinfo.sync.UserInfoAppLifecycleObserver;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class DaggerUserInfoInjectionComponent {
  private DaggerUserInfoInjectionComponent() {
  }

  /**
   * Holds the providers that wire the user-info graph, one field per dependency. The fields are
   * public and mutable, so they must be set before any provider that depends on them is used.
   */
  public static final class UserInfoInjectionComponentImpl {
      /**
       * An InstanceFactory always returns the single object it was created with.
       */
      public Provider<Context> appContextProvider;
      public Provider<SyncSingleUserInfoUseCase> bindSyncSingleUserInfoUseCaseProvider;
      public Provider<LocalDataSource> localDataSourceProvider;
      public Provider<OkHttpClient> okHttpClientProvider;
      public Provider<AccountManager> provideAccountManagerProvider;
      public Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
      public Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;
      public Provider<SyncUserInfosUseCaseImpl> syncUserInfosUseCaseImplProvider;
      public Provider<UserInfoAccountCleaner> userInfoAccountCleanerProvider;
      public Provider<UserInfoAppLifecycleObserver> userInfoAppLifecycleObserverProvider;
      public Provider<UserInfoCommunicator> userInfoCommunicatorProvider;
      public Provider<UserInfoNetworkCommunicatorProvider> userInfoNetworkCommunicatorProvider;
      public Provider<UserInfoRepositoryImpl> userInfoRepositoryImplProvider;

      // Supplies the IO dispatcher of the dispatcher component
      public static final class IoDispatcherProvider implements Provider {
          public final DispatcherComponent dispatcherComponent;

          /**
           * Only the generated implementation is accepted, but only the interface is used.
           */
          public IoDispatcherProvider(DispatcherComponentImpl dispatcherComponent) {
              this.dispatcherComponent = dispatcherComponent;
          }

          @Override
          public final Object get() {
              // The IO dispatcher is returned typed as a CoroutineContext.
              // UserInfoDIModule_ProvideBackgroundDispatcherFactory casts it back to
              // CoroutineDispatcher, so it must stay a CoroutineDispatcher or that cast fails.
              return (CoroutineContext) dispatcherComponent.ioDispatcher();
          }
      }
  }
}
