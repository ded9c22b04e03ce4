/*
 * Builds a BrandHelperWrapper from a Context supplied through a provider. get() resolves the
 * context at call time and passes it to newInstance, which does the construction.
 */
package com.meltarix.portal.android.mail.esim.abstraction;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is only recorded as metadata here. get() constructs a fresh wrapper on every
 * call, so any reuse must come from whoever holds this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandHelperWrapper_Factory implements Factory<BrandHelperWrapper> {
  private final Provider<Context> contextProvider;

  public BrandHelperWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandHelperWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static BrandHelperWrapper_Factory create(Provider<Context> contextProvider) {
    return new BrandHelperWrapper_Factory(contextProvider);
  }

  public static BrandHelperWrapper newInstance(Context context) {
    return new BrandHelperWrapper(context);
  }
}
