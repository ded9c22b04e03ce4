// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
package com.criteo.publisher;

public interface BidResponseListener {
    /** Called with the bid, or null when there is none. */
    void onResponse(Bid bid);
}
