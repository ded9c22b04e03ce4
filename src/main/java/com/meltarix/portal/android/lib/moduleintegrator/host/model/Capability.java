package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * A service that an account may use.
 */
public enum Capability {
    MAIL,
    CLOUD
}
