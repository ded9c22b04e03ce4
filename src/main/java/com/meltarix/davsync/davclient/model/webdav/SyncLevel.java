/*
 * The sync-level values, with toString giving the wire form "1" or "infinite".
 */
package com.meltarix.davsync.davclient.model.webdav;

public enum SyncLevel {

    ONE("1"), INFINITE("infinite");

    public final String stringValue;

    SyncLevel(final String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public final String toString() {
        return stringValue;
    }
}
