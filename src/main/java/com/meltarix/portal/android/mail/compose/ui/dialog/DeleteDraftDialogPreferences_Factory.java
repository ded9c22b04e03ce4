/*
 * Builds DeleteDraftDialogPreferences objects for Dagger from a Context. get() resolves the stored
 * Context provider at call time and passes the value to newInstance(), which returns a new
 * preferences object. create() only wraps a provider and resolves nothing.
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
public final class DeleteDraftDialogPreferences_Factory implements Factory<DeleteDraftDialogPreferences> {
  private final Provider<Context> contextProvider;

  public DeleteDraftDialogPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeleteDraftDialogPreferences get() {
    // The Context is looked up on every call, so no Context is held by the factory between calls.
    return newInstance(contextProvider.get());
  }

  public static DeleteDraftDialogPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeleteDraftDialogPreferences_Factory(contextProvider);
  }

  public static DeleteDraftDialogPreferences newInstance(Context context) {
    return new DeleteDraftDialogPreferences(context);
  }
}
