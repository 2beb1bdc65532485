// Stand-in for Google Nearby Connections (see Nearby): options of advertising, built with a strategy.
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {
    private final Strategy strategy;

    private AdvertisingOptions(Strategy strategy) {
        this.strategy = strategy;
    }

    public static final class Builder {
        private Strategy strategy = Strategy.P2P_CLUSTER;

        public Builder setStrategy(Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public AdvertisingOptions build() {
            return new AdvertisingOptions(strategy);
        }
    }
}
