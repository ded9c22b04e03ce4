package com.meltarix.portal.network.auth;

/**
 * How long a token the login service issues stays valid; its name is sent as "durationType".
 */
public enum DurationType {
    PERMANENT
}
