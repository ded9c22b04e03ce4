// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
// Bids come from Criteo's servers, which are not rebuilt: every bid request answers "no bid".
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;

import java.util.ArrayList;
import java.util.List;

public class Criteo {
    private static Criteo instance;

    private final String publisherId;
    private final List<AdUnit> adUnits;

    private Criteo(String publisherId, List<AdUnit> adUnits) {
        this.publisherId = publisherId;
        this.adUnits = adUnits;
    }

    /** The instance that {@link Builder#init()} made; throws before that, as the SDK does. */
    public static synchronized Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must initialize the SDK before calling Criteo.getInstance()");
        }
        return instance;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        listener.onResponse(null);
    }

    public static class Builder {
        private final Application application;
        private final String publisherId;
        private List<AdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String publisherId) {
            this.application = application;
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            this.adUnits = adUnits;
            return this;
        }

        /**
         * The flag is ignored here; in the SDK it turns on debug logging.
         */
        public Builder debugLogsEnabled(boolean enabled) {
            return this;
        }

        /**
         * The ad units are only stored here, while the SDK prefetches bids for them at init.
         */
        public Criteo init() throws CriteoInitException {
            if (application == null || publisherId == null || publisherId.isEmpty()) {
                throw new CriteoInitException("Criteo needs an application and a publisher id");
            }
            synchronized (Criteo.class) {
                instance = new Criteo(publisherId, adUnits);
                return instance;
            }
        }
    }
}
