/*
 * Holds product analytics settings with their defaults: disabled, a 1000 ms poll interval, a 30000
 * ms session timeout and batches of 9, with getters for three of them.
 */
package com.npaw.youbora.lib6.productAnalytics;

public final class ProductAnalyticsSettings {

    private boolean enabled;
    private long pollIntervalMillis = 1000L;
    private long sessionTimeoutMillis = 30000L;
    private int batchSize = 9;

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final long getSessionTimeoutMillis() {
        return sessionTimeoutMillis;
    }
}
