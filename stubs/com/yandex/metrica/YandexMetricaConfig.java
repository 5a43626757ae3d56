// Stands in for com.yandex.metrica.YandexMetricaConfig (AppMetrica SDK).
package com.yandex.metrica;

/** Settings for activating AppMetrica: the app's API key. */
public class YandexMetricaConfig {
    public final String apiKey;

    private YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * Takes no options; the real builder has many, such as withLogs.
     */
    public static class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
