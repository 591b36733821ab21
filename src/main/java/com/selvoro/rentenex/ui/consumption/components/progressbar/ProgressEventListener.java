/*
 * Registers Kotlin callbacks for pause, play and loop events, plus a ready callback that receives
 * a Long value.
 */
package com.selvoro.rentenex.ui.consumption.components.progressbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ProgressEventListener {
    void onPaused(Function0<Unit> onPaused);

    void onPlaying(Function0<Unit> onPlaying);

    void onLoop(Function0<Unit> onLoop);

    void onReady(Function1<Long, Unit> action);
}
