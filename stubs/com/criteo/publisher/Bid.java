// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
// A bid for one ad unit, as the bid request hands it back.
package com.criteo.publisher;

import com.criteo.publisher.model.AdUnit;

public final class Bid {
    private final AdUnit adUnit;
    private final double price;

    public Bid(AdUnit adUnit, double price) {
        this.adUnit = adUnit;
        this.price = price;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public double getPrice() {
        return price;
    }
}
