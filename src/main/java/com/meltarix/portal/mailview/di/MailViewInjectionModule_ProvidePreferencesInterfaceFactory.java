/*
 * Supplies the PreferencesInterface by delegating to the module's providePreferencesInterface
 * method. The constructor stores the module and get() forwards it to the static method. No result
 * is kept, so every get() call asks the module again.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailViewInjectionModule_ProvidePreferencesInterfaceFactory implements Factory<PreferencesInterface> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvidePreferencesInterfaceFactory(
      MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public PreferencesInterface get() {
    return providePreferencesInterface(module);
  }

  public static MailViewInjectionModule_ProvidePreferencesInterfaceFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvidePreferencesInterfaceFactory(module);
  }

  // Static so callers can pass a module directly without the factory object; a null from the
  // module method is turned into a NullPointerException.
  public static PreferencesInterface providePreferencesInterface(MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesInterface());
  }
}
