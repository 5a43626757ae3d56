// Stands in for com.yandex.metrica.AdRevenue (AppMetrica SDK).
package com.yandex.metrica;

import java.math.BigDecimal;
import java.util.Currency;

/** One ad's revenue as reported to AppMetrica. */
public final class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final AdType adType;
    public final String adNetwork;
    public final String adUnitId;
    public final String adUnitName;
    public final String precision;

    /**
     * Lacks the real payload map and its withPayload setter.
     */
    private AdRevenue(Builder builder) {
        this.adRevenue = builder.adRevenue;
        this.currency = builder.currency;
        this.adType = builder.adType;
        this.adNetwork = builder.adNetwork;
        this.adUnitId = builder.adUnitId;
        this.adUnitName = builder.adUnitName;
        this.precision = builder.precision;
    }

    /** Revenue given in micros of the currency: 1500000 is 1.5. */
    public static Builder newBuilder(long adRevenueMicros, Currency currency) {
        // Only the micros form is offered; the real builder also takes BigDecimal and double
        // amounts.
        return new Builder(BigDecimal.valueOf(adRevenueMicros, 6), currency);
    }

    @Override
    public String toString() {
        return adRevenue + " " + currency + " " + adType + " " + adNetwork + " " + adUnitId + " " + adUnitName + " " + precision;
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private AdType adType;
        private String adNetwork;
        private String adUnitId;
        private String adUnitName;
        private String precision;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdUnitName(String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        public Builder withPrecision(String precision) {
            this.precision = precision;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
