/*
 * Exposes the compose injection module's AddressParser to the dependency graph; get forwards to
 * the static provideAddressParser, which asks the module for its parser and rejects a null result.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideAddressParserFactory implements Factory<AddressParser> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideAddressParserFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public AddressParser get() {
    return provideAddressParser(module);
  }

  public static ComposeInjectionModule_ProvideAddressParserFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideAddressParserFactory(module);
  }

  /**
   * Static so generated code can call it without a factory instance; checkNotNullFromProvides
   * throws a NullPointerException if getAddressParser returns null rather than passing null on to
   * the consumer.
   */
  public static AddressParser provideAddressParser(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAddressParser());
  }
}
