// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
package com.criteo.publisher;

public interface CriteoBannerAdListener {
    default void onAdReceived(CriteoBannerView view) {
    }

    default void onAdFailedToReceive(CriteoErrorCode code) {
    }

    default void onAdLeftApplication() {
    }

    default void onAdClicked() {
    }
}
