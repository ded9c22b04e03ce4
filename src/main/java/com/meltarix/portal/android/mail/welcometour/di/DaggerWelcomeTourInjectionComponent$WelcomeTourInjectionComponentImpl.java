/*
 * Holds the dependencies of the welcome-tour injection component: ten ready-made objects arrive
 * through the constructor and are kept as-is in final fields, while two providers are built from
 * them. The data store and permission manager providers are wrapped in DoubleCheck, so each yields
 * a single instance per component, created lazily on the first get(). The application context is
 * used twice, once stored directly and once wrapped for the data store factory.
 */
package com.meltarix.portal.android.mail.welcometour.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory;
import com.meltarix.portal.android.mail.welcometour.data.store.WelcomeTourDataStoreImpl;
import com.meltarix.portal.android.mail.welcometour.data.store.WelcomeTourDataStoreImpl_Factory;
import com.meltarix.portal.android.mail.welcometour.permissions.WelcomeTourPermissionManager;
import com.meltarix.portal.android.mail.welcometour.permissions.WelcomeTourPermissionManager_Factory;
import com.meltarix.portal.android.mail.welcometour.rebranding.WelcomeTourRebrandingFeatureProvider;
import com.meltarix.portal.welcometour.activation.ActivationPortImpl;
import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl;
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl;
import com.meltarix.portal.welcometour.premium.PremiumPortImpl;
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerWelcomeTourInjectionComponent$WelcomeTourInjectionComponentImpl {
  public final CoroutineDispatcher ioDispatcher;

  public final Context appContext;

  public final PageEligibilityManagerImpl pageEligibilityManager;

  public final ActivationPortImpl activationPort;

  public final PremiumPortImpl premiumPort;

  public final WelcomeTourTrackerImpl tracker;

  public final AccountManager accountManager;

  public final WelcomeTourErrorTrackerImpl errorTracker;

  public final WelcomeTourRebrandingFeatureProvider rebrandingFeatureProvider;

  public final PremiumProvisionNavigationFactory premiumProvisionNavigationFactory;

  public final Provider<WelcomeTourDataStoreImpl> welcomeTourDataStoreImplProvider;

  public final Provider<WelcomeTourPermissionManager> welcomeTourPermissionManagerProvider;

  /**
   * The unchecked warning is suppressed for the raw Factory and InstanceFactory types used to
   * build the two providers below.
   */
  @SuppressWarnings("unchecked")
  public DaggerWelcomeTourInjectionComponent$WelcomeTourInjectionComponentImpl(Context appContextParam,
      PageEligibilityManagerImpl pageEligibilityManagerParam,
      AccountManager accountManagerParam, ActivationPortImpl activationPortParam,
      CoroutineDispatcher ioDispatcherParam, PremiumPortImpl premiumPortParam,
      WelcomeTourTrackerImpl trackerParam, WelcomeTourErrorTrackerImpl errorTrackerParam,
      WelcomeTourRebrandingFeatureProvider rebrandingFeatureProviderParam,
      PremiumProvisionNavigationFactory premiumProvisionNavigationFactoryParam) {

    this.ioDispatcher = ioDispatcherParam;
    this.appContext = appContextParam;
    this.pageEligibilityManager = pageEligibilityManagerParam;
    this.activationPort = activationPortParam;
    this.premiumPort = premiumPortParam;
    this.tracker = trackerParam;
    this.errorTracker = errorTrackerParam;
    this.rebrandingFeatureProvider = rebrandingFeatureProviderParam;
    this.accountManager = accountManagerParam;
    this.premiumProvisionNavigationFactory = premiumProvisionNavigationFactoryParam;

    // InstanceFactory adapts the already-built context into a provider-shaped object that returns
    // that same context on every get(), which is what the data store factory takes.
    InstanceFactory appContextFactory = (InstanceFactory) InstanceFactory.create(appContextParam);
    // DoubleCheck memoizes: the first get() runs the factory, and later calls, from any thread,
    // return that same data store.
    this.welcomeTourDataStoreImplProvider = DoubleCheck.provider(new WelcomeTourDataStoreImpl_Factory(appContextFactory));
    // The dependency-free factory's shared INSTANCE is reused; the DoubleCheck wrapper still gives
    // this component its own single permission manager.
    this.welcomeTourPermissionManagerProvider = DoubleCheck.provider(WelcomeTourPermissionManager_Factory.InstanceHolder.INSTANCE);
  }
}
