/*
 * Supplies the UserInventoryDelegate binding by wrapping the resolved BillingUserInventory in a
 * MailUserInventoryDelegate. The delegate is constructed directly in the static method instead of
 * through a module method.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.ui.MailUserInventoryDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideUserInventoryDelegateFactory implements Factory<UserInventoryDelegate> {
  private final ApplicationModule module;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  public ApplicationModule_ProvideUserInventoryDelegateFactory(ApplicationModule module,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    this.module = module;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
  }

  @Override
  public UserInventoryDelegate get() {
    // The billing inventory is fetched from its provider on every get(), and no scope is recorded.
    // Each request therefore yields a new delegate around whatever inventory the provider returns.
    return provideUserInventoryDelegate(module, billingUserInventoryProvider.get());
  }

  public static ApplicationModule_ProvideUserInventoryDelegateFactory create(
      ApplicationModule module,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    return new ApplicationModule_ProvideUserInventoryDelegateFactory(module, billingUserInventoryProvider);
  }

  public static UserInventoryDelegate provideUserInventoryDelegate(ApplicationModule instance,
      BillingUserInventory billingUserInventory) {
    // Because the result is returned as the UserInventoryDelegate type, consumers see only that
    // type, and replacing the concrete class affects only this line.
    return Preconditions.checkNotNullFromProvides(new MailUserInventoryDelegate(billingUserInventory));
  }
}
