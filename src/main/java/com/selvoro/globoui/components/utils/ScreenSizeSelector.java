/*
 * Picks one of three lazily computed values from the screen's width and height in dp.
 */
package com.selvoro.globoui.components.utils;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function0;

public abstract class ScreenSizeSelector {
    public static final Object selectByScreenSize(Configuration $this$selectByScreenSize, Function0 small, Function0 medium, Function0 large) {
        return resolveByScreenSize($this$selectByScreenSize, small, medium, large);
    }

    private static final Object resolveByScreenSize(Configuration configuration, Function0 small, Function0 medium, Function0 large) {
        float width = configuration.screenWidthDp;
        float height = configuration.screenHeightDp;
        // Small needs width ≤ 420 and height ≤ 700, medium needs width ≤ 500 and height ≤ 850. For
        // example, 420×720 fails small on height but is medium, and 510×800 is large. Only the
        // chosen supplier runs.
        return (Float.compare(width, 420f) <= 0 && Float.compare(height, 700f) <= 0) ? small.invoke() : (Float.compare(width, 500f) <= 0 && Float.compare(height, 850f) <= 0) ? medium.invoke() : large.invoke();
    }
}
