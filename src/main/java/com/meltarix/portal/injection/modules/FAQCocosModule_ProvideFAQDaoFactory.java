/*
 * Produces the FAQDao by passing a Context to FAQCocosModule.provideFAQDao, turning a null result
 * into an exception.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only. The factory builds a new result on each get(), so one
 * shared FAQDao depends on the component wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FAQCocosModule_ProvideFAQDaoFactory implements Factory<FAQDao> {
  private final FAQCocosModule module;

  private final Provider<Context> contextProvider;

  public FAQCocosModule_ProvideFAQDaoFactory(FAQCocosModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Reads the Context from contextProvider at call time, not at construction, so the provider must
  // be ready when get() is first invoked.
  @Override
  public FAQDao get() {
    return provideFAQDao(module, contextProvider.get());
  }

  public static FAQCocosModule_ProvideFAQDaoFactory create(FAQCocosModule module,
      Provider<Context> contextProvider) {
    return new FAQCocosModule_ProvideFAQDaoFactory(module, contextProvider);
  }

  // Throws a NullPointerException if provideFAQDao returns null.
  public static FAQDao provideFAQDao(FAQCocosModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFAQDao(context));
  }
}
