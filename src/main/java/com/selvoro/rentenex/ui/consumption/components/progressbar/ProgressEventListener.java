package com.selvoro.rentenex.ui.consumption.components.progressbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each method registers a callback; only onReady's callback takes an argument.
 */
public interface ProgressEventListener {
    void onPaused(Function0 onPaused);

    void onPlaying(Function0 onPlaying);

    void onLoop(Function0 onLoop);

    void onReady(Function1 action);
}
