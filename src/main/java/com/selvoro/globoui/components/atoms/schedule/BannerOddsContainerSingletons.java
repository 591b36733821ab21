/*
 * Keeps one composable wrapper around BannerOddsContainerLambda1.INSTANCE, built once when the
 * class loads, and getLambda1 returns that same object on every call.
 */
package com.selvoro.globoui.components.atoms.schedule;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* Holds the composable lambda singletons of BannerOddsContainer. */
public final class BannerOddsContainerSingletons {
    public static final BannerOddsContainerSingletons INSTANCE = new BannerOddsContainerSingletons();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1173811093, false, BannerOddsContainerLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
