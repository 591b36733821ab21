package com.selvoro.globoui.components.utils;

import android.content.res.Configuration;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class ScreenSizeSelector {
    public static final Object selectByScreenSize(Configuration $this$selectByScreenSize, Function0 small, Function0 medium, Function0 large) {
        return resolveByScreenSize($this$selectByScreenSize, small, medium, large);
    }

    private static final Object resolveByScreenSize(Configuration configuration, Function0 small, Function0 medium, Function0 large) {
        float width = Dp.constructor_impl(configuration.screenWidthDp);
        float height = Dp.constructor_impl(configuration.screenHeightDp);
        // Width and height must both fit, and the bounds are inclusive. For example, 400x800 dp is
        // medium because 800 > 700, and 450x900 dp is large because 900 > 850. Only the chosen
        // supplier is invoked.
        return (Dp.compareTo_0680j_4_2(width, Dp.constructor_impl(420)) <= 0 && Dp.compareTo_0680j_4_2(height, Dp.constructor_impl(700)) <= 0) ? small.invoke() : (Dp.compareTo_0680j_4_2(width, Dp.constructor_impl(500)) <= 0 && Dp.compareTo_0680j_4_2(height, Dp.constructor_impl(850)) <= 0) ? medium.invoke() : large.invoke();
    }
}
