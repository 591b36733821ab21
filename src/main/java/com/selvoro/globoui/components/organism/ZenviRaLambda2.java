/*
 * Composable body with nothing to draw, wrapped by ZenviRaSingletons as lambda2 under key
 * 990990444, which matches its trace key. With flags whose low two bits are 2 and a skipping
 * composer it jumps to the group end; any other flags run the body, which only records trace start
 * and end.
 */
package com.selvoro.globoui.components.organism;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Empty composable content; only emits trace events. */
final class ZenviRaLambda2 implements Function2 {
    public static final ZenviRaLambda2 INSTANCE = new ZenviRaLambda2();

    ZenviRaLambda2() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(990990444, i, -1, "com.selvoro.globoui.components.organism.ComposableSingletons$ZenviRaKt.lambda-2.<anonymous> (ZenviRa.kt:28)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * The generic entry point unboxes the flags through Number and always returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
