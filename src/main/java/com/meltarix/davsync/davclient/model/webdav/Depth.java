package com.meltarix.davsync.davclient.model.webdav;

public enum Depth {

    /**
     * toString gives the wire form, so INFINITE yields "infinity".
     */
    ZERO("0"), ONE("1"), INFINITE("infinity");

    public final String stringValue;

    Depth(final String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public final String toString() {
        return stringValue;
    }
}
