package com.selvoro.horizonclient.ticker;

import kotlin.jvm.functions.Function0;

/**
 * Ticker helper
 */
public interface Ticker {

    /**
     * Set interval and start tick
     *
     * @param interval delay between tick pulses in milliseconds
     */
    void start(long interval);

    /**
     * Listener for while ticker is on
     */
    void setTickListener(Function0<kotlin.Unit> listener);

    /**
     * Change interval between tick pulses
     *
     * @param interval delay between tick pulses in milliseconds
     */
    void setInterval(long interval);

    /**
     * Stop ticker
     */
    void stop();
}
