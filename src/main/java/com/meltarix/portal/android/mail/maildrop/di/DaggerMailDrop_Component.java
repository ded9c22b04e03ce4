/*
 * Assembles MailDrop.Component instances. builder() returns a Builder that collects a Context, a
 * PayMailAdapter and a StorageAdapter; build() then checks that all three were set and creates a
 * ComponentImpl. Each setter rejects null at once, and build() rejects any value never set, so
 * every value must be supplied before build(). ComponentImpl receives the three values but stores
 * none of them.
 */
package com.meltarix.portal.android.mail.maildrop.di;

import android.content.Context;

import com.meltarix.portal.android.mail.maildrop.config.PayMailAdapter;
import com.meltarix.portal.android.mail.maildrop.config.StorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMailDrop_Component {
  private DaggerMailDrop_Component() {
  }

  public static MailDrop.Component.Builder builder() {
    return new Builder();
  }

  // Setters may be called in any order and repeated; the last non-null value replaces the earlier
  // one.
  private static final class Builder implements MailDrop.Component.Builder {
    private Context context;

    private PayMailAdapter bindPayMailAdapter;

    private StorageAdapter bindStorageAdapter;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder bindPayMailAdapter(PayMailAdapter bindPayMailAdapter) {
      this.bindPayMailAdapter = Preconditions.checkNotNull(bindPayMailAdapter);
      return this;
    }

    @Override
    public Builder bindStorageAdapter(StorageAdapter bindStorageAdapter) {
      this.bindStorageAdapter = Preconditions.checkNotNull(bindStorageAdapter);
      return this;
    }

    @Override
    public MailDrop.Component build() {
      // checkBuilderRequirement throws IllegalStateException that names the class of the first
      // value never set. The checks run in this order, so a missing Context is reported before a
      // missing adapter.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(bindPayMailAdapter, PayMailAdapter.class);
      Preconditions.checkBuilderRequirement(bindStorageAdapter, StorageAdapter.class);
      return new ComponentImpl(context, bindPayMailAdapter, bindStorageAdapter);
    }
  }

  private static final class ComponentImpl implements MailDrop.Component {
    private final ComponentImpl componentImpl = this;

    ComponentImpl(Context context, PayMailAdapter bindPayMailAdapterParam,
        StorageAdapter bindStorageAdapterParam) {
    }
  }
}
