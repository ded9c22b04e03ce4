/*
 * Builds AttachmentsPreviewMailListPreferences objects for Dagger from a Context. The factory
 * holds only the Context provider and reads it on each get() call, then hands the result to
 * newInstance(). newInstance() constructs a fresh preferences object on every call.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentsPreviewMailListPreferences_Factory implements Factory<AttachmentsPreviewMailListPreferences> {
  private final Provider<Context> contextProvider;

  public AttachmentsPreviewMailListPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentsPreviewMailListPreferences get() {
    // A new preferences object is made per call, so two injection points hold distinct instances
    // unless the binding is scoped.
    return newInstance(contextProvider.get());
  }

  // Static entry point that wraps the given Context provider in a new factory without resolving
  // it.
  public static AttachmentsPreviewMailListPreferences_Factory create(
      Provider<Context> contextProvider) {
    return new AttachmentsPreviewMailListPreferences_Factory(contextProvider);
  }

  public static AttachmentsPreviewMailListPreferences newInstance(Context context) {
    return new AttachmentsPreviewMailListPreferences(context);
  }
}
