/*
 * Dagger factory that hands out new AttachmentHelper instances and needs no dependencies; one
 * shared factory instance serves every caller through create().
 */
package com.meltarix.portal.entity;

import dagger.internal.Factory;

public final class AttachmentHelper_Factory implements Factory<AttachmentHelper> {
  @Override
  public AttachmentHelper get() {
    return new AttachmentHelper();
  }

  /**
   * The holder's field is set when the nested class is first loaded, which happens on the first
   * call to create().
   */
  public static final class InstanceHolder {
    public static final AttachmentHelper_Factory INSTANCE = new AttachmentHelper_Factory();
  }

  public static AttachmentHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }
}
