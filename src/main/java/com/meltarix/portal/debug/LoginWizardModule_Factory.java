/*
 * Supplies LoginWizardModule instances through Dagger's Factory interface, holding one provider of
 * LoginWizardConfigBlock. get() pulls a config block from that provider on each call and passes it
 * to newInstance, which constructs the module directly. create is the static route to a factory
 * instance.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.manager.LoginWizardConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginWizardModule_Factory implements Factory<LoginWizardModule> {
  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  public LoginWizardModule_Factory(
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
  }

  @Override
  public LoginWizardModule get() {
    return newInstance(loginWizardConfigBlockProvider.get());
  }

  public static LoginWizardModule_Factory create(
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    return new LoginWizardModule_Factory(loginWizardConfigBlockProvider);
  }

  /**
   * Can also be used without a provider when a config block is already at hand.
   */
  public static LoginWizardModule newInstance(
      LoginWizardConfigBlock loginWizardConfigBlock) {
    return new LoginWizardModule(loginWizardConfigBlock);
  }
}
