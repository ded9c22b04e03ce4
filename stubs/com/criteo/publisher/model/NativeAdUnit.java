// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
package com.criteo.publisher.model;

public final class NativeAdUnit extends AdUnit {
    public NativeAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
