/*
 * Creates a new SpecialFolderDetector, which takes no arguments, on each get(); InstanceHolder
 * keeps a single stateless factory for reuse.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import dagger.internal.Factory;

public final class SpecialFolderDetector_Factory implements Factory<SpecialFolderDetector> {
  @Override
  public SpecialFolderDetector get() {
    return new SpecialFolderDetector();
  }

  public static final class InstanceHolder {
    public static final SpecialFolderDetector_Factory INSTANCE = new SpecialFolderDetector_Factory();
  }
}
