package com.selvoro.globoui.components.organism;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* Holds the composable lambda singletons of ZenviRa. */
public final class ZenviRaSingletons {

    public static final ZenviRaSingletons INSTANCE = new ZenviRaSingletons();

    /**
     * Created once per class load. Its key -815244450 matches the trace key in ZenviRaLambda1.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-815244450, false, ZenviRaLambda1.INSTANCE);

    /**
     * Key 990990444 matches the trace key in ZenviRaLambda2.
     */
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(990990444, false, ZenviRaLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
